/*
 * Remember observer that links a RetainedValuesStore to a composition. When remembered, it
 * schedules a frame-end callback through the composer and keeps a single cancellation handle.
 * Abandoning or forgetting the observer cancels that callback. Forgetting also tells the store
 * that content has exited, but only while contentEntered is true.
 */
package com

import androidx.compose.runtime.CancellationHandle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.retain.RetainedValuesStore

class RetainedValuesObserver(
    val retainedValues: RetainedValuesStore,
    composer: Composer
) : RememberObserver {
    /**
     * Holds at most one pending frame-end callback, and each onRemembered replaces it.
     */
    var cancellationHandle: CancellationHandle? = null
    val composer: Composer by mutableStateOf(composer)
    var contentEntered: Boolean = false

    override fun onAbandoned() {
        val cancellationHandle = this.cancellationHandle
        cancellationHandle?.cancel()
    }

    override fun onRemembered() {
        // The new callback is scheduled before the old handle is cancelled and replaced, so
        // repeated remembers leave only the latest callback pending.
        val scheduleFrameEndCallback = composer.scheduleFrameEndCallback(NavControllerProvider(this, 4))
        val cancellationHandle = this.cancellationHandle
        cancellationHandle?.cancel()
        this.cancellationHandle = scheduleFrameEndCallback
    }

    override fun onForgotten() {
        val cancellationHandle = this.cancellationHandle
        cancellationHandle?.cancel()
        // The flag stops onContentExitComposition from being sent twice and is cleared straight
        // after the call.
        if (this.contentEntered) {
            this.retainedValues.onContentExitComposition()
            this.contentEntered = false
        }
    }
}
