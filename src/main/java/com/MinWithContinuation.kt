/*
 * Continuation behind ChannelsKt.minWith. Its fields hold the channel, its iterator, the
 * comparator, the smallest element so far and the loop counters while the receive loop is
 * suspended. invokeSuspend re-enters minWith with itself so the loop continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import java.util.Comparator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel

class MinWithContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var label = 0
    @JvmField var count = 0
    @JvmField var element: Any? = null
    @JvmField var comparator: Comparator<Any?>? = null
    @JvmField var index = 0
    @JvmField var firstItem: Any? = null
    @JvmField var minElement: Any? = null
    @JvmField var iterator: ChannelIterator<Any?>? = null
    @JvmField var channel: ReceiveChannel<Any?>? = null
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flagging the label's sign bit lets minWith detect that it is resuming this frame instead
        // of starting a new call.
        this.label = this.label or Int.MIN_VALUE
        return ChannelsKt.minWith(null, null, this)
    }
}
