/*
 * Carries the suspended state of OrderImplementation.retryOrFail across suspensions and calls
 * retryOrFail again on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.OrderImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the OrderImplementation retryOrFail coroutine.
class OrderContinuation2(val order: OrderImplementation, continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    var savedState: Any? = null
    var savedValue: Any? = null
    var savedItem: Any? = null
    var orderRef: OrderImplementation? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marking the sign bit signals a resumption, so retryOrFail reuses this frame and its
        // saved fields instead of building a new one.
        label = label or Int.MIN_VALUE
        return (order::retryOrFail as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
