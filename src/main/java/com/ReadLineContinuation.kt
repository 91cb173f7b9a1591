/*
 * Lets ByteReadChannel.readUTF8Line resume after suspending by keeping the channel and the line
 * builder built so far. invokeSuspend stores the delivered result and calls readUTF8Line again
 * with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readUTF8Line
import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadLineContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var savedChannel: Any? = null

    @JvmField var savedBuilder: StringBuilder? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    @Throws(EOFException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters readUTF8Line, which restores its state from this continuation.
        val readLine: suspend ByteReadChannel.(Int) -> String? = ByteReadChannel::readUTF8Line
        return (readLine as (ByteReadChannel?, Int, Continuation<Any?>) -> Any?)(null, 0, this)
    }
}
