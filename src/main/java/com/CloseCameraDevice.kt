/*
 * Closes the camera device with a traced close, then sets the shared BooleanRef so its holder sees
 * it closed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.hardware.camera2.CameraDevice
import androidx.camera.camera2.pipe.compat.closeWithTrace
import kotlin.jvm.internal.Ref

internal class CloseCameraDevice(
    private val device: CameraDevice,
    private val closed: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        device.closeWithTrace()
        closed.element = true
    }
}
