/*
 * Holds readRemaining's state across a suspension: the channel, the target sink, the limit and the
 * count still to read. When resumed, invokeSuspend records the result, flags the label and calls
 * readRemaining again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.io.Sink

internal class ReadRemainingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    internal var channel: ByteReadChannel? = null

    internal var sink: Sink? = null

    internal var limit: Long = 0L

    internal var remaining: Long = 0L

    internal var result: Result<Any?> = Result.success(null)

    internal var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = Integer.MIN_VALUE or this.label
        // re-enters readRemaining, which restores its state from this continuation
        val readFunction: suspend ByteReadChannel.(Long) -> Any = ByteReadChannel::readRemaining
        // Receiver and limit are placeholders here; readRemaining reads the real ones from the
        // fields above.
        return (readFunction as (ByteReadChannel?, Long, Continuation<Any?>) -> Any?)(null, 0L, this)
    }

}
