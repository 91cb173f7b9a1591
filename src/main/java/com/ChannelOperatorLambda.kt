/*
 * Helpers that read elements from a source channel and forward chosen ones into the enclosing
 * producer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toChannel

public suspend fun <T> ProducerScope<T>.filterChannel(
    channel: ReceiveChannel<T>,
    predicate: suspend (T) -> Boolean
) {
    for (element in channel) {
        if (predicate(element)) {
            send(element)
        }
    }
}

public suspend fun <T, R> ProducerScope<R>.flatMapChannel(
    channel: ReceiveChannel<T>,
    transform: suspend (T) -> ReceiveChannel<R>
) {
    for (element in channel) {
        // Drains each inner channel fully before reading the next outer element, so output keeps
        // outer-then-inner order.
        transform(element).toChannel(this)
    }
}

public suspend fun <T> ProducerScope<T>.takeWhileChannel(
    channel: ReceiveChannel<T>,
    predicate: suspend (T) -> Boolean
) {
    for (element in channel) {
        // The first rejected element is dropped and stops the loop, so later matches are never
        // sent.
        if (!predicate(element)) break
        send(element)
    }
}
