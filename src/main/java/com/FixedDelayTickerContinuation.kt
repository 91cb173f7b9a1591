/*
 * Continuation that holds the channel, period, initial delay and result slots for a suspended
 * fixedDelayTicker call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.fixedDelayTicker

class FixedDelayTickerContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var channel: SendChannel<*>? = null

    var period: Long = 0L
    var initialDelay: Long = 0L

    var result: Any? = null
    var resumeFlag: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeFlag = this.resumeFlag or Integer.MIN_VALUE
        // After the resume is flagged in the sign bit, this re-enters fixedDelayTicker through an
        // untyped function reference, passing 0L for both delays, a null channel and itself as the
        // continuation.
        return (::fixedDelayTicker as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(0L, 0L, null, this)
    }
}
