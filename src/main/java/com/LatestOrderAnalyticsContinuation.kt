/*
 * Holds OrderImplementation.latestOrderAnalyticsValues's state across a suspension: a saved value,
 * the implementation, a created order and an index. When resumed, invokeSuspend stores the
 * incoming result, flags the label and calls latestOrderAnalyticsValues again on the same
 * implementation with this object, so it can continue from its saved point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LatestOrderAnalyticsContinuation(internal val impl: OrderImplementation, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    internal var savedValue: Any? = null
    internal var savedImplementation: OrderImplementation? = null
    internal var createdOrder: CreatedOrderDataV2? = null
    internal var savedIndex: Int = 0
    internal var result: Result<Any?> = Result.success(null)
    internal var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumption; the lower bits still hold which suspension
        // point to continue from.
        this.label = Integer.MIN_VALUE or this.label
        // re-enters latestOrderAnalyticsValues, which restores its state from this continuation
        val analyticsFunction: suspend OrderImplementation.() -> Any? = OrderImplementation::latestOrderAnalyticsValues
        return analyticsFunction.startCoroutineUninterceptedOrReturn(impl, this)
    }

}
