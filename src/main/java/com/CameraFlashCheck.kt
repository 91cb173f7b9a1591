/*
 * Answers one yes-or-no camera question chosen by invoker. Code 0 checks whether a flash is
 * available, and every other code checks whether the hardware level is legacy.
 */
package com

import androidx.camera.camera2.compat.workaround.isFlashAvailable
import androidx.camera.camera2.impl.CameraProperties
import androidx.camera.camera2.pipe.CameraMetadata

class CameraFlashCheck(
    val cameraProperties: CameraProperties,
    val invoker: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (invoker) {
            0 -> {
                isFlashAvailable(cameraProperties)
            }
            else -> {
                CameraMetadata.isHardwareLevelLegacy(cameraProperties.metadata)
            }
        }
    }
}
