@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.CameraController
import androidx.camera.camera2.pipe.compat.Camera2CameraController
import androidx.camera.camera2.pipe.core.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the delay, then re-registers all surfaces of the controller and calls d() and c(),
 * unless b() holds or the controller is stopping or stopped.
 */
class DelayedSurfaceRegistration(
    val delayMillis: Long,
    val controller: Camera2CameraController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)

        // Holding controller.q keeps the state check and the registration together, so other
        // holders of that lock never see them half done.
        synchronized(controller.q) {
            // Checked after the delay, not before, because the controller may begin stopping while
            // this coroutine waits.
            if (controller.b() || controller.controllerState == CameraController.ControllerState.STOPPING || controller.controllerState == CameraController.ControllerState.STOPPED) return

            if (Log.DEBUG_LOGGABLE) controller.toString()

            controller.f.registerAllSurfaces()
            controller.d()
            controller.c()
        }
    }
}
