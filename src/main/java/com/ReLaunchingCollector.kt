/*
 * A flow collector that runs block for each value in a new coroutine of scope and keeps only the
 * latest run. The job in jobRef is shared across emissions, and each new value cancels the
 * previous job with AnchoredDragFinishedSignal and waits for it to end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material.AnchoredDragFinishedSignal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ReLaunchingCollector(
    val jobRef: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val block: suspend (value: Any?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Stop the previous run and wait for it before starting the next one.
        jobRef.element?.let { previous ->
            previous.cancel(AnchoredDragFinishedSignal())
            previous.join()
        }
        // UNDISPATCHED runs block at once in the emitting thread until it first suspends. The job
        // is stored so the next value can cancel it.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            block(value)
        }
    }
}
