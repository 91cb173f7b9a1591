/*
 * A collector for a transform-latest flow: each upstream value gets its own transform coroutine in
 * scope, and a new value cancels the transform still running. jobRef holds the current job across
 * emissions. The previous job is cancelled with ChildCancelledException and joined before the next
 * launch, so no two transforms run at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class TransformLatestCollector(
    val jobRef: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val self: ChannelFlowTransformLatest<Any?, Any>,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cancel the transform of the previous value and wait for it to finish.
        jobRef.element?.let { previous ->
            previous.cancel(ChildCancelledException())
            previous.join()
        }
        // UNDISPATCHED runs TransformLatestBlock in the emitting thread up to its first
        // suspension. The new job is stored so the next value can cancel it.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED,
            block = TransformLatestBlock(self, downstream, value, null))
    }
}
