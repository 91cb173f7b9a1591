/*
 * Resumption state for the view model's adyenPaymentsProvider suspend call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.payment.PaymentViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdyenPaymentsContinuation(
    val model: PaymentViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var crashlytics: Crashlytics? = null

    /**
     * Keeps the whole Result, sets the top bit of label while keeping its lower bits, then calls
     * adyenPaymentsProvider again with this object as its continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (model::adyenPaymentsProvider as (Continuation<Any?>) -> Any?)(this)
    }
}
