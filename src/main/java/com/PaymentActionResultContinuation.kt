/*
 * Holds the suspended state of McMPaymentRepository.handlePaymentActionResult. On resume it
 * records the outcome and re-enters that method with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.dataprovider.mop.McMPaymentRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentActionResultContinuation(
    private val repository: McMPaymentRepository,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var actionState: Any? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // The method reference is cast to a two-argument function so it can be called directly
        // with null and this continuation.
        return (repository::handlePaymentActionResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
