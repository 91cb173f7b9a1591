/*
 * Pairs the elements of two flows one to one and emits transform of each pair to collector,
 * stopping when either flow ends. A producer coroutine drains flow1 into a channel, while flow2 is
 * collected in place, and each flow2 value waits for the next flow1 value. A private Job links
 * them: closing the channel aborts flow2's collection through that Job, and leaving the function
 * always cancels the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

public suspend fun <T> CoroutineScope.FlowMergeCoroutine(
    flow1: Flow<T>,
    flow2: Flow<T>,
    collector: FlowCollector<T>,
    transform: suspend (T, T) -> T
) {
    // produce uses a rendezvous channel by default, so the producer suspends on each send until a
    // flow2 value receives it.
    val channel = produce {
        flow1.collect {
            send(it)
        }
    }
    val collectJob = Job()
    (channel as SendChannel<*>).invokeOnClose {
        if (collectJob.isActive) collectJob.cancel(AbortFlowException(collectJob))
    }
    try {
        val scopeContext = coroutineContext
        val contextElements = threadContextElements(scopeContext)
        // flow2 runs with collectJob in its context, so cancelling that Job stops this collection
        // without cancelling the caller.
        withContextUndispatched(coroutineContext + collectJob, Unit) {
            flow2.collect { value ->
                withContextUndispatched(scopeContext, Unit, contextElements) {
                    // A channel closed without a cause becomes an abort owned by collectJob; a
                    // channel closed with a cause rethrows that cause.
                    val other = channel.receiveCatching().getOrElse { throw it ?: AbortFlowException(collectJob) }
                    // transform receives the flow2 value first and the flow1 value second.
                    collector.emit(transform(value, other))
                }
            }
        }
    } catch (e: AbortFlowException) {
        // Only an abort owned by collectJob ends the merge quietly; checkOwnership rethrows any
        // other abort.
        e.checkOwnership(collectJob)
    } finally {
        // Stops the producer when flow2 finishes first or when anything throws.
        channel.cancel()
    }
}
