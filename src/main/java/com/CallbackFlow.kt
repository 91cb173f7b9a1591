/*
 * A channel-backed flow whose producer block must leave its channel closed for send by the time
 * the block returns. The block is handed to ChannelFlowBuilder. create returns a copy with the
 * same block and new context, capacity and overflow settings. collectTo runs the parent's
 * collection first and checks the channel afterwards.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

internal class CallbackFlow<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        CallbackFlow(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // A channel still open for send after this returns means the block finished without
        // closing it, so the check below throws IllegalStateException.
        super.collectTo(scope)

        // The block must close the channel itself, otherwise a registered callback may leak
        if (!scope.isClosedForSend)
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
    }
}
