/*
 * Carries a ByteReadChannel.copyTo call across suspension. The fields hold the source,
 * destination, a failure, the byte limit, the count copied, the last result and the label. On
 * resume it stores the incoming result and calls copyTo again with null channels, a zero limit and
 * itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteCopyContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var source: Any? = null
    var destination: Any? = null
    var failure: Throwable? = null
    /**
     * limit and copied are byte counts held as Long, and both start at 0.
     */
    var limit: Long = 0L
    var copied: Long = 0L
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, so the suspend function restores its saved state
        this.label = this.label or Int.MIN_VALUE
        val copyTo: suspend ByteReadChannel.(ByteWriteChannel, Long) -> Long = ByteReadChannel::copyTo
        return (copyTo as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, 0L, this)
    }
}
