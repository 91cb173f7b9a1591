/*
 * Frame for a suspended readTo call on a ByteReadChannel. Its fields keep a channel, a sink and
 * two counts between suspensions, and invokeSuspend re-enters readTo with this object so the call
 * resumes from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.io.RawSink

class ByteChannelCopyContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var channel: ByteReadChannel? = null
    var byteCount: Long = 0L
    var sink: RawSink? = null
    var copiedCount: Long = 0L
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended state machine.
        this.label = this.label or Integer.MIN_VALUE
        // The arguments are nulls and zero, so readTo must take its state from this object's
        // fields instead.
        return (ByteReadChannel::readTo as (Any?, Any?, Long, Continuation<Any?>) -> Any?)(null, null, 0L, this)
    }
}
