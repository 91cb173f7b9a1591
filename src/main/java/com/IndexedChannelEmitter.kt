/*
 * Wraps each emitted value in an IndexedValue that carries this collector's fixed index and sends
 * it to the channel. It then yields so other coroutines can run.
 */
package com

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

import kotlin.collections.IndexedValue

class IndexedChannelEmitter(
    @JvmField val index: Int,
    @JvmField val channel: Channel<IndexedValue<Any?>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        this.channel.send(IndexedValue(this.index, value))
        yield()
    }
}
