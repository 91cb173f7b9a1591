@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.payment.AddMastercardViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [AddMastercardViewModel.observePaymentAction].
 */
class ObservePaymentActionContinuation(
    val viewModel: AddMastercardViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    /**
     * label is the resume point of observePaymentAction. invokeSuspend sets its sign bit, and
     * result holds the resumed value.
     */
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspend function resumes with this continuation
        label = label or Int.MIN_VALUE
        return (viewModel::observePaymentAction as (Continuation<Any?>) -> Any?)(this)
    }
}
