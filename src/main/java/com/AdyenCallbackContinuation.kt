/*
 * Resumption state for a suspended PaymentHostImpl.handleAdyenCallback call: invokeSuspend keeps
 * the value it is resumed with in result, sets label's sign bit, and calls handleAdyenCallback
 * again with null and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.payment.domain.PaymentHostImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdyenCallbackContinuation(
    val paymentHost: PaymentHostImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var scratch: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    /**
     * The return value goes back to the base class, which stops here if it signals a further
     * suspension.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the state machine picks up the stored result.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (PaymentHostImpl::handleAdyenCallback as (PaymentHostImpl, Any?, Continuation<Any?>) -> Any?)(paymentHost, null, this)
    }
}
