@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved locals of refreshOrders; implementation is the receiver it is called on again when this
 * continuation resumes.
 */
internal class RefreshOrdersContinuation(
    val implementation: OrderImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Values saved across the suspension, restored when refreshOrders is re-entered.
     */
    var previousState: Any? = null
    var orders: OrderImplementation? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended state machine.
        label = label or Int.MIN_VALUE
        // Passes this continuation itself so refreshOrders resumes its own state.
        return (OrderImplementation::refreshOrders as (OrderImplementation, Continuation<Any?>) -> Any?)(
            implementation,
            this
        )
    }
}
