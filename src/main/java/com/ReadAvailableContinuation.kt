/*
 * Resume frame for ByteReadChannel.readAvailable into a byte array. It holds the channel, the
 * buffer, two ints, the last result and the label across the suspension, and each resume stores
 * the result, flags label and re-enters readAvailable with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadAvailableContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var channel: ByteReadChannel? = null

    var buffer: ByteArray? = null

    var firstSavedInt: Int = 0

    var secondSavedInt: Int = 0

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The suspended call restores its arguments from this continuation
        val readAvailable: suspend ByteReadChannel.(ByteArray, Int, Int) -> Int = ByteReadChannel::readAvailable
        return (readAvailable as (ByteReadChannel?, ByteArray?, Int, Int, Continuation<Any?>) -> Any?)(
            null,
            null,
            0,
            0,
            this
        )
    }
}
