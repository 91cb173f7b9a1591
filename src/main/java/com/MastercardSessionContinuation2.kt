/*
 * Continuation for a suspended getMastercardSessionId call: invokeSuspend records the resumed
 * result, flags stateLabel with its sign bit, and calls the method on implementation again with
 * this object, so the request resumes where it paused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.wallet.WalletImplementation
import com.ralnotra.core.errors.GmalMopException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MastercardSessionContinuation2(
    @JvmField val implementation: WalletImplementation,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var savedState: Any? = null
    @JvmField var savedArg: Any? = null
    @JvmField var lastResult: Any? = null
    @JvmField var stateLabel = 0

    @Throws(GmalMopException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        stateLabel = stateLabel or Integer.MIN_VALUE
        // The method reference is cast to a two-argument function so the null first argument and
        // this continuation can be passed directly.
        return (implementation::getMastercardSessionId as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
