/*
 * Holds the suspended state of getMastercardSessionId between suspension points: two saved values,
 * the last resume result and the resume label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import app.gmal.mop.mcd.wallet.providers.MastercardProvider
import com.ralnotra.core.errors.GmalMopException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of MastercardProvider.getMastercardSessionId; resuming re-enters that function. */
class MastercardSessionIdContinuation(
    @JvmField val provider: MastercardProvider,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label = 0

    @Throws(GmalMopException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells the re-entered function that it is resuming this frame rather
        // than starting a new call. The lower bits still hold the resume point.
        label = label or Int.MIN_VALUE
        // Passing this object as the continuation lets the function read back its saved values,
        // result and label.
        return (provider::getMastercardSessionId as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
