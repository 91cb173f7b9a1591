/*
 * Holds the suspended state of PaymentHostImpl.startGooglePay between resumptions. When resumed,
 * it stores the outcome and re-enters that function with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.payment.domain.PaymentHostImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state of [PaymentHostImpl.startGooglePay]. */
class PaymentHostContinuation(
    @JvmField val paymentHost: PaymentHostImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Slots for values kept across a suspension point, while label records where to continue.
     */
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags a resumption, while the low bits keep the resume point.
        label = label or Int.MIN_VALUE
        // Called through a function reference so this continuation is passed on explicitly.
        return (PaymentHostImpl::startGooglePay as (PaymentHostImpl, Any?, Any?, Continuation<Any?>) -> Any?)(
            paymentHost, null, null, this
        )
    }
}
