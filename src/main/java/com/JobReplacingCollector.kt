/*
 * Runs a suspending action for each value a flow emits. Before starting the new action, it cancels
 * the previous one and waits for it to finish. The running job is stored in a shared `jobRef`, so
 * code outside the collector can see or cancel it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class JobReplacingCollector<T>(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val action: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (jobRef.element != null) {
            // Cancelling with `AnchoredDragFinishedSignal` and then joining makes sure the old
            // action has completed before the next one begins.
            jobRef.element!!.cancel(AnchoredDragFinishedSignal())
            jobRef.element!!.join()
        }

        // `UNDISPATCHED` starts `action` at once in the caller's thread and keeps it there until
        // its first suspension.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = {
            action(value)
        })
    }

}
