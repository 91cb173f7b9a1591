/*
 * Suspend block that sends AE, AF and AWB metering regions to the camera graph through a freshly
 * acquired session. A null list for any of the three is replaced by the graph's default metering
 * regions. Cancellation while waiting is turned into a return value instead of an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.hardware.camera2.params.MeteringRectangle
import androidx.camera.camera2.impl.Camera2Logger
import androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl
import androidx.camera.camera2.pipe.CameraControls3A
import androidx.camera.camera2.pipe.CameraGraph
import androidx.camera.core.Logger
import java.util.concurrent.CancellationException

class UpdateMeteringRegionsLambda(
    @JvmField val requestControl: UseCaseCameraRequestControlImpl,
    @JvmField val aeRegions: List<MeteringRectangle?>?,
    @JvmField val afRegions: List<MeteringRectangle?>?,
    @JvmField val awbRegions: List<MeteringRectangle?>?
) : suspend () -> Any?
{

    override suspend fun invoke(): Any?
    {
        if (Logger.isDebugEnabled("CXCP"))
        {
            Camera2Logger.`access$getTRUNCATED_TAG$p`()
        }
        // Only CancellationException is caught; any other failure from acquiring the session or
        // requesting the update reaches the caller, and use still closes the session.
        try
        {
            // The session is closed once the 3A update has been requested
            return requestControl.c.graph.acquireSession().use { session ->
                CameraControls3A.`update3A_ydBZfZg$default`(
                    session,
                    null,
                    null,
                    null,
                    aeRegions
                        ?: CameraGraph.Constants3A.METERING_REGIONS_DEFAULT.asList(),
                    afRegions
                        ?: CameraGraph.Constants3A.METERING_REGIONS_DEFAULT.asList(),
                    awbRegions
                        ?: CameraGraph.Constants3A.METERING_REGIONS_DEFAULT.asList(),
                    7,
                    null
                )
            }
        } catch (e: CancellationException)
        {
            if (Logger.isDebugEnabled("CXCP"))
            {
                Camera2Logger.`access$getTRUNCATED_TAG$p`()
            }
            // On cancellation this value is returned instead of the exception being rethrown.
            return UseCaseCameraRequestControlImpl.l
        }
    }
}
