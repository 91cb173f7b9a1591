/*
 * Resumes `WalletImplementation.handlePaymentActionResult`. It stores the outcome, flags the
 * resumption and re-enters that method with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.wallet.WalletImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandlePaymentActionResultContinuation(
    val wallet: WalletImplementation,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedArg0: Any? = null
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var result: Any? = null
    var savedState: Int = 0
    var savedIndex: Int = 0
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the `Result` wrapper itself, not its unwrapped value.
        this.result = result
        // The sign bit goes into `resultFlags`, not `savedState`; `savedState`, `savedIndex` and
        // the saved arguments are left as they are.
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return (wallet::handlePaymentActionResult as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
