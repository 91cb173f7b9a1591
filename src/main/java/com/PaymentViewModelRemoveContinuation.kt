/*
 * Keeps the suspended state of PaymentViewModel.removeStoredPaymentMethod. Each resume stores the
 * outcome in result and re-enters that function, passing this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.payment.PaymentViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentViewModelRemoveContinuation(
    @JvmField val instance: PaymentViewModel, completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField var firstSavedState: Any? = null
    @JvmField var secondSavedState: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit is added, so the low bits of label survive; for example, label 2
        // becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        // null fills the ordinary parameter, and whatever the call returns, the suspension marker
        // included, is handed back to ContinuationImpl.
        return (instance::removeStoredPaymentMethod as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
