/*
 * Flow collector that forwards each emitted value into a producer's channel. The type flag chooses
 * the send path and decides whether null is kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

public class ProducerEmitter(private val collector: ProducerScope<Any?>, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Type 0 sends straight to the channel. Type 1 sends null as is. Any other type swaps null
        // for the NULL symbol.
        when(type) {
            0 -> collector.channel.send(value ?: NULL)
            1 -> collector.send(value)
            else -> collector.send(value ?: NULL)
        }
    }
}
