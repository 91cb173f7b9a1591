/*
 * Emits one value from a shared reference into a flow collector as a one-step suspend lambda.
 * invoke builds a fresh instance for the given continuation, so each run starts at label 0. The
 * first step maps the NULL surrogate back to null, moves label to 1 and calls emit. If emit
 * suspends, the resumed call enters branch 1, which rethrows any failure. Only after emit
 * completes is the reference cleared, so a failed emit leaves the value in place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Emits the value held in [valueRef] to [collector], mapping the null surrogate to `null`,
 * then clears the reference.
 */
@Suppress("UNCHECKED_CAST")
class NullSurrogateEmitter(
    continuation: Continuation<*>?,
    val valueRef: Ref.ObjectRef<Any?>,
    val collector: FlowCollector<Any?>,
) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        NullSurrogateEmitter(completion, valueRef, collector)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as NullSurrogateEmitter).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val element = valueRef.element
                val value = if (element === NULL) null else element
                // Label is advanced before emit is called, so a resume after suspension goes to
                // branch 1 instead of emitting the value a second time.
                label = 1
                // Calls the suspending emit with this continuation.
                val emit = collector::emit as (Any?, Continuation<Any?>) -> Any?
                if (emit(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        valueRef.element = null
        return Unit
    }
}
