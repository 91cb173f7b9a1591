/*
 * Holds the resumption state for WalletImplementation.getClientKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.mcd.wallet.WalletImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of WalletImplementation.getClientKey.
internal class WalletClientKeyContinuation(private val walletImplementation: WalletImplementation, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    public var `L$0`: Any? = null

    public var `L$1`: Any? = null

    /**
     * Holds the latest value or failure this continuation was resumed with.
     */
    public var result: Result<Any?> = Result.success(null)

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // The sign bit of label is set before re-entering getClientKey with this object as its
        // continuation.
        label = label or Int.MIN_VALUE;
        // getClientKey runs directly on the current thread, and its return value, which may be the
        // suspension marker, goes back to the resumer.
        return walletImplementation::getClientKey.startCoroutineUninterceptedOrReturn(this);
    }
}
