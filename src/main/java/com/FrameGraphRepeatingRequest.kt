/*
 * Starts a repeating capture on a camera graph session, built from the streams and parameters held
 * in frame graph buffers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.CameraGraph
import androidx.camera.camera2.pipe.Request
import androidx.camera.camera2.pipe.filterToCaptureRequestParameters
import androidx.camera.camera2.pipe.filterToMetadataParameters
import androidx.camera.camera2.pipe.framegraph.FrameGraphBuffers
import kotlinx.coroutines.CoroutineScope

internal class FrameGraphRepeatingRequest(
    private val frameGraphBuffers: FrameGraphBuffers
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
        session: CameraGraph.Session
    ) {
        // The one parameter map is split in two: entries that filter as capture request parameters
        // go into parameters, and those that filter as metadata go into extras. Streams are copied
        // to a list at call time.
        session.startRepeating(
            Request(
                streams = frameGraphBuffers.streams.toList(),
                parameters = frameGraphBuffers.parameters.filterToCaptureRequestParameters(),
                extras = frameGraphBuffers.parameters.filterToMetadataParameters()
            )
        )
    }
}
