/*
 * Resumption object for WalletImplementation's executeAndHandle. When resumed, it stores the
 * outcome, sets its resumed flag and calls executeAndHandle again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.wallet.WalletImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The [Continuation] of [WalletImplementation]'s executeAndHandle suspend function.
 */
class WalletOperationContinuation(
    @JvmField val wallet: WalletImplementation,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {
    @JvmField
    var savedState: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var stateBits: Int = 0

    // This needs to immediately delegate back into the executeAndHandle function.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw outcome, value or failure wrapper, for the re-entered call.
        this.result = result.value
        // Only the sign bit is set; the low bits holding the resume point are kept.
        stateBits = stateBits or Int.MIN_VALUE
        // Null replaces the second argument, so the resumed call has to draw its state from this
        // object.
        return (WalletImplementation::executeAndHandle
            as (WalletImplementation, Any?, Continuation<Any?>) -> Any?)
            .invoke(wallet, null, this)
    }
}
