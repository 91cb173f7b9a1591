/*
 * Holds the suspended state of ByteReadChannel.readFloat. savedChannel keeps the channel across a
 * suspension and label records the resume point. invokeSuspend stores the result, flags the label
 * and re-enters readFloat with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readFloat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadFloatContinuation(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var savedChannel: ByteReadChannel? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, while the lower bits keep the resume point.
        this.label = Int.MIN_VALUE or this.label
        // Re-enters readFloat with this continuation so it resumes from the saved label.
        return (ByteReadChannel::readFloat as (ByteReadChannel?, Continuation<Any?>) -> Any?)(null, this)
    }
}
