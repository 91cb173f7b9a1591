/*
 * Continuation object for suspending in LottieRetrySignal.awaitRetry: each resumption stores the
 * result and re-enters awaitRetry with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.airbnb.lottie.compose.LottieRetrySignal
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation used while suspended in [LottieRetrySignal.awaitRetry]. */
class LottieRetryContinuation(
    val signal: LottieRetrySignal,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var pendingSignal: LottieRetrySignal? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the call as a resumption, which the re-entered function can
        // check.
        label = label or Int.MIN_VALUE
        return (signal::awaitRetry as (Continuation<Any?>) -> Any?)(this)
    }
}
