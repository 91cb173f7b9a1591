/*
 * Producer body for a camera-status flow. It builds an availability callback that is tied to the
 * producer scope and registers it with the monitor's CameraManager. It then suspends until the
 * channel closes. At that point it runs an unregistrar built from the monitor and the same
 * callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.hardware.camera2.CameraManager
import androidx.camera.camera2.pipe.compat.Api28Compat
import androidx.camera.camera2.pipe.compat.Camera2CameraStatusMonitor
import androidx.camera.camera2.pipe.compat.`Camera2CameraStatusMonitor$cameraStatusFlow$1$availabilityCallback$1`
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CameraStatusFlowProducer(
    @JvmField val cameraMonitor: Camera2CameraStatusMonitor,
) : suspend (ProducerScope<*>) -> Unit {
    override suspend fun invoke(p1: ProducerScope<*>) {
        val availabilityCallback =
            `Camera2CameraStatusMonitor$cameraStatusFlow$1$availabilityCallback$1`(
                p1,
                cameraMonitor
            )
        val cameraManager: CameraManager = cameraMonitor.manager
        val executor: java.util.concurrent.Executor = cameraMonitor.a.lightweightExecutor
        // The callback is registered with the monitor's lightweight executor, so availability
        // events are delivered on that executor and not on the caller's thread.
        Api28Compat.registerAvailabilityCallback(
            cameraManager,
            executor,
            availabilityCallback
        )
        val unregisterCallback: CallbackUnregistrar = CallbackUnregistrar(cameraMonitor, availabilityCallback, 20)
        // Without awaitClose, the body would return right after registering and the flow would
        // end. The unregistrar runs once, when the scope is closed or cancelled.
        p1.awaitClose(unregisterCallback)
    }
}
