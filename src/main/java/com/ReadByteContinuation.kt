@file:Suppress("EXPOSED_SUPER_CLASS", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

// ContinuationImpl is internal to the Kotlin standard library.

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readByte
import kotlinx.io.Source
import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of ByteReadChannel.readByte.
class ReadByteContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {

    /**
     * These fields keep readByte's values across a suspension.
     */
    var `this`: Any? = null

    var source: Source? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    @Throws(EOFException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit marks this call as a resumption, so readByte continues from the
        // saved label instead of starting over.
        this.label = this.label or Integer.MIN_VALUE
        // Resumes readByte; it restores its receiver from this continuation.
        val readByte: suspend ByteReadChannel.() -> Byte = ByteReadChannel::readByte
        return (readByte as (ByteReadChannel?, Continuation<Any?>) -> Any?)(null, this)
    }
}
