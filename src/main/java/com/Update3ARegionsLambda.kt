/*
 * A suspending action that first unlocks auto-exposure, autofocus and auto white balance through a
 * camera graph session and waits for that to finish. It then opens a second session to reset all
 * three metering regions to the default. The resulting deferred is returned without being awaited.
 * If acquiring either session throws CancellationException, the shared
 * UseCaseCameraRequestControlImpl.l deferred is used in its place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.impl.Camera2Logger
import androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl
import androidx.camera.camera2.pipe.CameraGraph
import androidx.camera.camera2.pipe.Result3A
import androidx.camera.core.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class Update3ARegionsLambda(
    private val controller: UseCaseCameraRequestControlImpl
) : suspend () -> Deferred<Result3A> {

    override suspend operator fun invoke(): Deferred<Result3A> {
        if (Logger.isDebugEnabled("CXCP")) {
            Camera2Logger.TRUNCATED_TAG
        }

        // Unlock 3A first; a cancelled session falls back to the shared deferred
        val unlockResult = try {
            // use closes the session as soon as unlock3A returns its deferred, before that
            // deferred is awaited below.
            controller.c.graph.acquireSession().use {
                it.unlock3A(
                    ae = true,
                    af = true,
                    awb = true
                )
            }
        } catch (exception: CancellationException) {
            if (Logger.isDebugEnabled("CXCP")) {
                Camera2Logger.TRUNCATED_TAG
            }
            UseCaseCameraRequestControlImpl.l
        }
        // Awaiting here keeps the region update from starting until the unlock result arrives, and
        // this also holds when the fallback deferred was taken.
        unlockResult.await()

        return try {
            controller.c.graph.acquireSession().use {
                it.update3A(
                    aeRegions = CameraGraph.Constants3A.METERING_REGIONS_DEFAULT.asList(),
                    afRegions = CameraGraph.Constants3A.METERING_REGIONS_DEFAULT.asList(),
                    awbRegions = CameraGraph.Constants3A.METERING_REGIONS_DEFAULT.asList(),
                )
            }
        } catch (exception: CancellationException) {
            if (Logger.isDebugEnabled("CXCP")) {
                Camera2Logger.TRUNCATED_TAG
            }
            UseCaseCameraRequestControlImpl.l
        }
    }
}
