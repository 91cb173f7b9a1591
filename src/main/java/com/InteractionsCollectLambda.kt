/*
 * Coroutine body that collects every interaction emitted by the holder's interaction source. Each
 * start creates three fresh IntRef counters and gives them, with the holder, to an
 * InteractionCountCollector. It then suspends in collect until the flow completes or the coroutine
 * is cancelled. invoke goes through create, so counters are never shared between starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class InteractionsCollectLambda(val state: InteractionStateHolder, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InteractionsCollectLambda(state, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return (create(p0 as CoroutineScope, p1 as Continuation<*>) as InteractionsCollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        val label = this.label
        // Label 1 means a resume after collect. Nothing follows collect, so the result is only
        // checked for failure before Unit is returned. Any other non-zero label is rejected.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows when the coroutine was resumed with a failure
            Result<Any?>(result).throwOnFailure()
        } else {
            Result<Any?>(result).throwOnFailure()
            val firstCount = Ref.IntRef()
            val secondCount = Ref.IntRef()
            val thirdCount = Ref.IntRef()
            val state = this.state
            val interactions = state.interactionSource.interactions
            val collector = InteractionCountCollector(firstCount, secondCount, thirdCount, state)
            // The label is set before collect so that a later resume takes the label-1 branch.
            this.label = 1
            if (interactions.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
