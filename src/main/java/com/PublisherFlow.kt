/*
 * Adapts a Reactive Streams publisher into a coroutine flow with backpressure, requesting items in
 * batches sized from the channel capacity and overflow policy. When collected in a context that
 * adds nothing new, items go straight from the subscriber to the collector; otherwise ChannelFlow
 * runs collectTo in a producer coroutine that forwards them through a channel. create lets fusing
 * operators such as buffer or flowOn rebuild the flow with new settings over the same publisher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.reactive.injectCoroutineContext
import org.reactivestreams.Publisher

class PublisherFlow<T : Any>(
    val publisher: Publisher<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        collectFromPublisher(scope.coroutineContext, SendingCollector(scope.channel))
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        return PublisherFlow(publisher, context, capacity, onBufferOverflow)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        val currentContext = coroutineContext
        val newContext = currentContext.newCoroutineContext(context)
        // Equal contexts mean no dispatcher or other element has to change, so the channel hop is
        // skipped.
        if (newContext == currentContext) {
            collectFromPublisher(currentContext, collector)
            return
        }
        super.collect(collector)
    }


    suspend fun collectFromPublisher(context: CoroutineContext, collector: FlowCollector<T>) {
        val subscriber = DemandSubscriber<T>(
            capacity = capacity,
            onBufferOverflow = onBufferOverflow,
            requestSize = requestSize
        )
        publisher.injectCoroutineContext(context)
            .subscribe(subscriber)
        try {
            var requestCounter = 0L
            while (true) {
                // A null from receive ends the loop as completion; ensureActive stops emitting
                // once the collecting coroutine is cancelled.
                val value = subscriber.receive() ?: break
                coroutineContext.ensureActive()
                collector.emit(value)

                // After each full batch the next batch is requested; e.g. capacity 64 with SUSPEND
                // requests 64 more after every 64th emitted item.
                requestCounter++
                if (requestCounter == requestSize) {
                    subscriber.subscription.request(subscriber.requestSize)
                    requestCounter = 0
                }
            }
        } finally {
            // Runs on completion, failure and cancellation alike, so the publisher is told to stop
            // in every case.
            subscriber.subscription.cancel()
        }
    }

    val requestSize: Long
        get() {
            // A policy other than SUSPEND drops values instead of waiting, so demand is made
            // effectively unbounded.
            if (onBufferOverflow != BufferOverflow.SUSPEND) return Long.MAX_VALUE
            return when (capacity) {
                Channel.RENDEZVOUS -> 1L
                Channel.UNLIMITED -> Long.MAX_VALUE
                Channel.BUFFERED -> Channel.CHANNEL_DEFAULT_CAPACITY.toLong()
                else -> {
                    // Explicit capacities become the batch size; any value below 1 that reaches
                    // here fails the check with IllegalStateException.
                    capacity.toLong().also {
                        check(it >= 1)
                    }
                }
            }
        }
}
