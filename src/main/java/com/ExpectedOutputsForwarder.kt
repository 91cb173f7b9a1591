/*
 * Passes expected-output callbacks from an ImageReaderWrapper on to whatever listener the image
 * source holds when each callback arrives.
 */
package com

import androidx.camera.camera2.pipe.media.ImageReaderImageSource
import androidx.camera.camera2.pipe.media.ImageReaderWrapper

class ExpectedOutputsForwarder(private val source: ImageReaderImageSource) :
    ImageReaderWrapper.OnExpectedOutputsListener {

    override fun onExpectedOutputs(requestID: Long, outputIds: Set<Any?>) {
        // With no listener set, the callback is dropped.
        source.expectedOutputsListener?.onExpectedOutputs(requestID, outputIds)
    }
}
