/*
 * Saves the source, destination, pending error and byte count of a suspended
 * ByteReadChannel.copyTo call between suspensions. invokeSuspend records the delivered result,
 * flags label and calls copyTo again with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CopyToContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var savedSource: Any? = null

    @JvmField var savedDestination: Any? = null

    @JvmField var savedError: Throwable? = null

    @JvmField var savedCount: Long = 0

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // result.value is the raw payload, so a failed step arrives here as its failure wrapper
        // instead of being thrown.
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters copyTo, which restores its state from this continuation.
        val copy: suspend ByteReadChannel.(ByteWriteChannel) -> Long = ByteReadChannel::copyTo
        return (copy as (ByteReadChannel?, ByteWriteChannel?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
