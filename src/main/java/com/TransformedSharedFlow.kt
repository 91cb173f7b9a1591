@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

// Shared flow that runs [onCollect] on each collector once it has subscribed to [delegate].
class TransformedSharedFlow(
    val delegate: SharedFlow<Any?>,
    val onCollect: suspend FlowCollector<Any?>.() -> Unit
) : SharedFlow<Any?> {
    /**
     * Replay is passed through unchanged, so onCollect's effects never appear in replayCache.
     */
    override val replayCache: List<Any?>
        get() = delegate.replayCache

    /**
     * This never returns normally and ends only when collection is cancelled or fails.
     */
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        delegate.collect(SubscribedFlowCollector(collector, onCollect))
    }
}
