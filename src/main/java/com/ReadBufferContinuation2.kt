/*
 * Resumes a suspended ByteReadChannel.readBuffer call. The fields keep values across the
 * suspension, and result receives the value delivered on resume. invokeSuspend stores that result,
 * sets the sign bit of label and calls readBuffer again with a null channel, 0 and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readBuffer

import kotlinx.io.Buffer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadBufferContinuation2(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var channel: ByteReadChannel? = null
    var buffer: Buffer? = null
    var minBytes: Int = 0
    var readCount: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes, so the step in the low bits survives. For example, label 1
        // becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        // Re-enters readBuffer with this continuation so that it resumes from the saved state.
        val readBufferFunction: suspend (ByteReadChannel, Int) -> Buffer = ByteReadChannel::readBuffer
        return (readBufferFunction as (ByteReadChannel?, Int, Continuation<Any?>) -> Any?)(null, 0, this)
    }
}
