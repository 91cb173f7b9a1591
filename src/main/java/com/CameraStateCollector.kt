/*
 * Collects camera state updates and forwards them to a capture session held in a shared Ref. An
 * open state hands the camera device to the session. Closing and closed states shut the session
 * down, and only the closed state is also reported to the Camera2CameraController.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.compat.Camera2CameraController
import androidx.camera.camera2.pipe.compat.CameraState
import androidx.camera.camera2.pipe.compat.CameraStateClosed
import androidx.camera.camera2.pipe.compat.CameraStateClosing
import androidx.camera.camera2.pipe.compat.CameraStateOpen
import androidx.camera.camera2.pipe.compat.CaptureSessionState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CameraStateCollector(
    val sessionState: Ref.ObjectRef<*>, val controller: Camera2CameraController
) : FlowCollector<CameraState> {
    override suspend fun emit(value: CameraState) {
        val state = value
        // sessionState.element is cast on every emission, so it must already hold a
        // CaptureSessionState, or the cast throws. States other than these three are ignored.
        if (state is CameraStateOpen) {
            (sessionState.element as CaptureSessionState).setCameraDevice(state.cameraDevice)
        } else if (state is CameraStateClosing) {
            (sessionState.element as CaptureSessionState).shutdown()
        } else if (state is CameraStateClosed) {
            (sessionState.element as CaptureSessionState).shutdown()
            // The controller is told only after the session shutdown call has returned.
            controller.onStateClosed(state)
        }
    }
}
