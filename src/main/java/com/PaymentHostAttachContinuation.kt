/*
 * Resumption state for the payment host's attachPresenter suspend call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.payment.domain.PaymentHostImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentHostAttachContinuation(
    val host: PaymentHostImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var presenter: Any? = null

    /**
     * Stores the unwrapped Result value and sets label's top bit while keeping its low bits. It
     * then calls attachPresenter again, with null as its first argument and this object as
     * continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (host::attachPresenter as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
