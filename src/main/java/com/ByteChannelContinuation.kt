/*
 * Each resume stores the incoming result, then calls awaitContent again on the wrapped channel
 * with argument 0 and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.CountedByteReadChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelContinuation(
    private val channel: CountedByteReadChannel, completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is set and the low bits are kept, so label 1 becomes Int.MIN_VALUE +
        // 1.
        label = label or Int.MIN_VALUE
        // Calls the suspend function with this object as its continuation.
        @Suppress("UNCHECKED_CAST")
        return (CountedByteReadChannel::awaitContent as Function3<CountedByteReadChannel, Int, Continuation<Any?>, Any?>)
            .invoke(channel, 0, this)
    }
}
