/*
 * Keeps the suspended state of PaymentMethodsFragment.removeStoredPaymentMethod. On each resume,
 * invokeSuspend records the outcome and calls that function again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.payment.fragment.PaymentMethodsFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentMethodsRemoveContinuation(
    @JvmField val instance: PaymentMethodsFragment, completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField var firstSavedState: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE sets only the sign bit and keeps the low bits; for example,
        // label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        // The ordinary parameter gets null, and the return value, including the suspension marker,
        // goes straight back to ContinuationImpl.
        return (instance::removeStoredPaymentMethod as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
