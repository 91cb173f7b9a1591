/*
 * Keeps OrderImplementation.orderValues' progress while it is suspended. The order, created-order
 * and spill fields hold values orderValues needs after resuming, and continuationState records its
 * resume point. When the awaited work finishes, invokeSuspend saves the outcome in rawResult and
 * calls orderValues again with this object, passing null as its first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OrderValuesContinuation(
    private val implementation: OrderImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var orderImpl: OrderImplementation? = null
    var pendingValue: CreatedOrderDataV2? = null
    var createdOrder: Any? = null
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var rawResult: Result<Any?> = Result.success(null)
    var continuationState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        rawResult = result
        // The sign bit is added on top of the saved state rather than replacing it, so the lower
        // bits still identify the resume point.
        continuationState = continuationState or Integer.MIN_VALUE
        // Re-enters orderValues with this continuation so it resumes from the saved state
        return (implementation::orderValues as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
