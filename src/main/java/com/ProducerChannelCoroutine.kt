/*
 * A producer coroutine that owns a channel and closes it when the coroutine ends, so receivers see
 * the stream finish. On cancellation the channel is closed with the cause. If the channel was
 * already closed and the cause was not handled, the exception goes to the context's exception
 * handling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

class ProducerChannelCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>,
    initParentJob: Boolean,
    active: Boolean
) : ChannelCoroutine<E>(parentContext, channel, initParentJob, active), ProducerScope<E> {
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!_channel.close(cause) && !handled) handleCoroutineException(context, cause)
    }
    override fun onCompleted(value: Unit) {
        _channel.close() // Normal completion.
    }
}
