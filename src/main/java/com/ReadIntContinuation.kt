/*
 * Holds the resumption state for the ByteReadChannel.readInt suspend extension. The channel being
 * read is kept as a field. invokeSuspend records the resume value and re-enters readInt with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readInt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadIntContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var resultData: Any? = null
    var resultState: Int = 0
    var channel: ByteReadChannel? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // This stores the raw value rather than the Result. For a failure, that raw value is the
        // failure wrapper Result uses internally.
        resultData = result.value
        // Flags the continuation as resumed before re-entering the suspend function
        resultState = resultState or Int.MIN_VALUE
        return (ByteReadChannel::readInt as Function2<ByteReadChannel?, Continuation<Any?>, Any?>)(null, this)
    }
}
