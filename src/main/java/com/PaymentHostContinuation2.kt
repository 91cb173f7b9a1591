/*
 * Holds the suspended state of PaymentHostImpl.handlePrerequisiteResult between resumptions, with
 * result keeping the last resumed value and label the resume point. On each resume it sets the
 * sign bit of label and calls handlePrerequisiteResult again, passing this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.payment.domain.PaymentHostImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PaymentHostContinuation2(
    val paymentHost: PaymentHostImpl,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any?{
        this.result = result.value

        // Flag the continuation as resumed before re-entering the suspend function.
        label = label or Integer.MIN_VALUE

        return (paymentHost::handlePrerequisiteResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }


}
