/*
 * Resume frame for ByteReadChannel.skipDelimiter. It keeps the channel, the delimiter ByteString,
 * two ints, the last result and the label while the call is suspended, and each resume records the
 * result, flags label and re-enters skipDelimiter with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.skipDelimiter
import kotlinx.io.bytestring.ByteString
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SkipDelimiterContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var channel: ByteReadChannel? = null

    var delimiter: ByteString? = null

    var firstSavedInt: Int = 0

    var secondSavedInt: Int = 0

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // The suspended call restores its arguments from this continuation
        val skipDelimiter: suspend ByteReadChannel.(ByteString) -> Unit = ByteReadChannel::skipDelimiter
        return (skipDelimiter as (ByteReadChannel?, ByteString?, Continuation<Any?>) -> Any?)(
            null,
            null,
            this
        )
    }
}
