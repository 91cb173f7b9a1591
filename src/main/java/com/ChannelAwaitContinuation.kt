/*
 * Keeps a ByteChannel and two saved ints across a suspended awaitContent call. Each resume records
 * the result, flags label and calls awaitContent on the same channel with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import io.ktor.utils.io.ByteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelAwaitContinuation(
    val channel: ByteChannel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstSavedInt: Int = 0

    var secondSavedInt: Int = 0

    var savedChannel: ByteChannel? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells awaitContent that this is a resumed frame to reuse, not a new caller.
        this.label = this.label or Int.MIN_VALUE
        val awaitContent = ByteChannel::awaitContent as (ByteChannel, Int, Continuation<Any?>) -> Any?
        return awaitContent(channel, 0, this)
    }
}
