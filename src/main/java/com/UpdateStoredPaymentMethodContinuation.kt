/*
 * Continuation for the suspending updateStoredPaymentMethod call on WalletImplementation. When
 * resumed, it stores the raw result value, flags label and calls that method again with two null
 * arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.wallet.WalletImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdateStoredPaymentMethodContinuation(
    private val implementation: WalletImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedArg1: Any? = null

    var savedArg2: Any? = null

    var savedArg3: Any? = null

    var paymentMethodId: String? = null

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the Result's underlying value rather than the Result object itself.
        this.result = result.value
        // Sets only the sign bit, so label 3 becomes Int.MIN_VALUE + 3.
        this.label = this.label or Int.MIN_VALUE
        return (implementation::updateStoredPaymentMethod as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
