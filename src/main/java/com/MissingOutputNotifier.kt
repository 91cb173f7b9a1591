/*
 * For each frame, every output of the stream that is absent from the expected set is reported to
 * that output's distributor as an UNAVAILABLE result, under the same frame number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.CameraStream
import androidx.camera.camera2.pipe.OutputId
import androidx.camera.camera2.pipe.OutputStatus
import androidx.camera.camera2.pipe.internal.OutputDistributor
import androidx.camera.camera2.pipe.internal.OutputResult
import androidx.camera.camera2.pipe.media.ExpectedOutputsListener

class MissingOutputNotifier(
    val stream: CameraStream,
    val outputDistributorMap: Map<OutputId, OutputDistributor>,
) : ExpectedOutputsListener {
    override fun onExpectedOutputs(
        frameNumber: Long,
        expectedOutputs: Set<OutputId>,
    ) {
        for (output in stream.outputs) {
            if (output.id !in expectedOutputs) {
                // checkNotNull throws IllegalStateException when the map has no distributor for an
                // unexpected output id.
                checkNotNull(outputDistributorMap[output.id])
                    .onOutputResult(
                        frameNumber,
                        OutputResult(OutputStatus.UNAVAILABLE),
                    )
            }
        }
    }
}
