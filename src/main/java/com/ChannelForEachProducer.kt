/*
 * Drains the channel and sends on each value the predicate accepts; the predicate's zero-based
 * index counts every received value, including rejected ones.
 */
package com

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun ProducerScope<Any?>.channelForEachProducer(
    channel: ReceiveChannel<Any?>,
    transform: suspend (Int, Any?) -> Boolean,
) {
    var index = 0
    for (value in channel) {
        val currentIndex = index++
        if (transform(currentIndex, value)) {
            send(value)
        }
    }
}
