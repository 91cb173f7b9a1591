/*
 * Packs two actions on a Camera2CameraController into one function object chosen by kind. Kind 0
 * runs the controller's close sequence and returns Unit. Any other kind returns
 * controller.isForeground(); the argument is ignored in both cases.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.CameraController
import androidx.camera.camera2.pipe.compat.Camera2CameraController
import androidx.camera.camera2.pipe.core.Log
import kotlinx.coroutines.cancel

internal class Camera2ControllerLambda(
    private val controller: Camera2CameraController,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The state becomes CLOSED while holding the lock on q, before onControllerClosed,
                // complete and cancel run.
                synchronized(controller.q) {
                    controller.s = CameraController.ControllerState.CLOSED
                    if (Log.DEBUG_LOGGABLE) {
                        controller.toString()
                    }
                }
                controller.o.onControllerClosed(controller)
                controller.y.complete(Unit)
                controller.a.cancel()
                return Unit
            }
            else -> {
                return controller.isForeground()
            }
        }
    }
}
