/*
 * Waits for a capture result listener's result to complete and only then unregisters that listener
 * from the capture pipeline.
 */
package com

import androidx.camera.camera2.impl.CapturePipelineImpl
import androidx.camera.camera2.impl.ResultListener
import kotlinx.coroutines.CoroutineScope

class CapturePipelineListenerRemover(
    private val listener: ResultListener,
    private val impl: CapturePipelineImpl
) : suspend (CoroutineScope) -> Unit {

    // Unregisters the listener once its result has completed.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // If this coroutine is cancelled while waiting, join throws and the removal below does not
        // run.
        listener.result.join()
        impl.f.removeListener(listener)
    }
}
