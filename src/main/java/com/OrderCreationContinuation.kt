/*
 * Frame for a suspended createOrder call on one OrderImplementation, keeping the request, context,
 * callback and order data between suspensions. invokeSuspend saves the result, flags label and
 * re-enters createOrder with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OrderCreationContinuation(
    val orderImplementation: OrderImplementation,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var orderRequest: Any? = null
    var orderContext: Any? = null
    var callback: Any? = null
    var orderData: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended state machine.
        this.label = this.label or Integer.MIN_VALUE
        // Both arguments are null, so the resumed call reads them from the saved fields.
        return (orderImplementation::createOrder as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
