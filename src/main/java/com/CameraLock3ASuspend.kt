/*
 * Runs one 3A lock request on the camera graph. It opens a session and asks it to lock AE, AF and
 * AWB with the stored regions, lock behaviors and trigger AE mode. It hands back the resulting
 * Deferred once use has closed the session.
 */
package com

import android.hardware.camera2.params.MeteringRectangle
import androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl
import androidx.camera.camera2.pipe.AeMode
import androidx.camera.camera2.pipe.Lock3ABehavior
import androidx.camera.core.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class CameraLock3ASuspend(
    val useCaseCameraRequestControlImpl: UseCaseCameraRequestControlImpl,
    val list: List<MeteringRectangle>,
    val list2: List<MeteringRectangle>,
    val list3: List<MeteringRectangle>,
    val lock3ABehavior: Lock3ABehavior,
    val lock3ABehavior2: Lock3ABehavior,
    val lock3ABehavior3: Lock3ABehavior,
    val aeMode: AeMode,
    val timestamp: Long
) : suspend () -> Deferred<Any?> {
    override suspend fun invoke(): Deferred<Any?> {
        Logger.isDebugEnabled("CXCP")
        try {
            val session = useCaseCameraRequestControlImpl.c.graph.acquireSession()
            // The single timestamp value serves as both the convergence and the locked time limit,
            // in nanoseconds.
            val use = session.use { session2 ->
                session2.lock3A(
                    aeRegions = list,
                    afRegions = list2,
                    awbRegions = list3,
                    aeLockBehavior = lock3ABehavior,
                    afLockBehavior = lock3ABehavior2,
                    awbLockBehavior = lock3ABehavior3,
                    afTriggerStartAeMode = aeMode,
                    convergedTimeLimitNs = timestamp,
                    lockedTimeLimitNs = timestamp
                )
            }
            return use
        } catch (e: CancellationException) {
            Logger.isDebugEnabled("CXCP")
        }
        return UseCaseCameraRequestControlImpl.l
    }
}
