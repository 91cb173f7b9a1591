/*
 * Carries resume state for WalletImplementation.addRecurringPaymentMethod: invokeSuspend stores
 * the incoming result, flags label, and calls that method again with this object as its
 * continuation. The suppressions give access to the internal ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.wallet.WalletImplementation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WalletRecurringPaymentContinuation(
    val implementation: WalletImplementation,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    var stash1: Any? = null

    var stash2: Any? = null

    var stash3: Any? = null

    var stash4: Any? = null

    var stash5: Any? = null

    var stash6: Any? = null

    var stash7: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit marks the state machine as resumed
        this.label = label or Integer.MIN_VALUE
        // Passes null as the first argument and returns whatever that call returns, which may be
        // the coroutine suspension marker.
        return (implementation::addRecurringPaymentMethod as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
