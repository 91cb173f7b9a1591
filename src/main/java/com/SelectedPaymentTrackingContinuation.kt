/*
 * Holds the suspended state of the Wallet extension selectedPaymentMethodTrackingType. On resume
 * it records the outcome and re-enters that function with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.gmal.mop.mcd.wallet.Wallet
import mcdonalds.dataprovider.selectedPaymentMethodTrackingType

class SelectedPaymentTrackingContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var state: Any? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // The extension reference is cast to a two-argument function with the receiver first, then
        // called with a null receiver. It returns the value or the suspension marker.
        return (Wallet::selectedPaymentMethodTrackingType as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
