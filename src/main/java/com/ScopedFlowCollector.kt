/*
 * Collects flow values so that each emit ends the job started for the previous value before
 * starting a job for the new one in scope. The current job is held in the shared jobRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val action: suspend (Any?) -> Unit,
) : FlowCollector<Any?> {

    // Cancels and awaits the previous job before launching one for the new value
    override suspend fun emit(value: Any?) {
        val prev: Job? = jobRef.element
        if (prev != null) {
            // Cancelling with AnchoredDragFinishedSignal as the cause and then joining means two
            // actions never run at once.
            prev.cancel(AnchoredDragFinishedSignal())
            prev.join()
        }
        jobRef.element =
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                action(value)
            }
    }
}
