/*
 * Continuation for the suspending fetchOrder call on PickupOrderViewModel. Resuming records the
 * Result, flags label and calls fetchOrder again with a null argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.ordering.checkout.pickup.order.PickupOrderViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PickupOrderFetchContinuation(
    private val viewModel: PickupOrderViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedFlag: Boolean = false

    var orderId: String? = null

    var savedValue: Any? = null

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return (viewModel::fetchOrder as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
