package com

import androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl
import androidx.camera.camera2.pipe.CameraGraph
import androidx.camera.camera2.pipe.Result3A
import androidx.camera.core.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred

class TorchSessionLambda(private val requestControl: UseCaseCameraRequestControlImpl) {
    public suspend operator fun invoke(): Deferred<Result3A> {
        val useCaseCameraRequestControlImpl: UseCaseCameraRequestControlImpl = requestControl
        if (Logger.isDebugEnabled("CXCP")) {
            // No message is logged here; only the debug level is checked.
        }
        try {
            // `use` closes the session once setTorchOn() has returned its Deferred, so the session
            // is held only while the request is issued.
            return useCaseCameraRequestControlImpl.c.graph.acquireSession().use { session: CameraGraph.Session ->
                session.setTorchOn()
            }
        } catch (e: CancellationException) {
            if (Logger.isDebugEnabled("CXCP")) {
                // No message is logged here; only the debug level is checked.
            }
            // When acquiring the session is cancelled, the shared
            // UseCaseCameraRequestControlImpl.l result is returned instead of the exception
            // propagating.
            return UseCaseCameraRequestControlImpl.l
        }
    }
}
