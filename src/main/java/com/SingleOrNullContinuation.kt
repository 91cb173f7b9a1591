/*
 * Keeps the suspended state of FlowKt.singleOrNull, including the collectWhile collector and the
 * reference holding the last value, and re-enters singleOrNull on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.`FlowKt__ReduceKt$singleOrNull$$inlined$collectWhile$1`

// Continuation of the FlowKt.singleOrNull coroutine.
class SingleOrNullContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var savedValue: Any? = null
    var lastValue: Ref.ObjectRef<*>? = null
    var savedItem: Any? = null
    var collector: `FlowKt__ReduceKt$singleOrNull$$inlined$collectWhile$1`? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a resumption, so singleOrNull reuses this frame and continues from
        // label instead of collecting again.
        label = label or Int.MIN_VALUE
        return FlowKt.singleOrNull(null, this)
    }
}
