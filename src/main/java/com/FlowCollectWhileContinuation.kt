/*
 * Continuation object for FlowCollectHelper.collectWhile that holds the values it keeps across
 * suspensions. On resume it stores the result, flags label and calls collectWhile again with null
 * arguments so the call continues from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.`FlowKt__LimitKt$collectWhile$collector$1`

internal class FlowCollectWhileContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var item: Any? = null
    var source: Any? = null
    var collector: `FlowKt__LimitKt$collectWhile$collector$1`? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended state machine.
        label = label or Int.MIN_VALUE
        return FlowCollectHelper.collectWhile(null, null, this)
    }
}
