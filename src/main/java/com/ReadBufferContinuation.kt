/*
 * Holds the continuation for the suspending readBuffer extension on ByteReadChannel. It keeps the
 * channel, the buffer being filled and the state label between suspensions. Each resumption
 * records the result and calls readBuffer again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readBuffer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.io.Buffer

class ReadBufferContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var channel: ByteReadChannel? = null
    @JvmField var buffer: Buffer? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit tells readBuffer that this is a resumption, not a fresh call.
        label = label or Int.MIN_VALUE
        // Re-enters readBuffer with this continuation; the channel is restored from its saved state
        val readBuffer: suspend ByteReadChannel.() -> Buffer = ByteReadChannel::readBuffer
        return (readBuffer as (ByteReadChannel?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
