/*
 * Combines several flows by collecting each one in its own coroutine that feeds indexed values
 * into a shared channel, while run keeps the latest value per flow. transform runs only once every
 * flow has delivered a value, and values already queued are folded into one batch before each
 * call. run returns once the channel yields nothing more, and at once for zero flows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch

class CombineFlowsLambda(
    val collector: FlowCollector<Any?>,
    val flows: Array<out Flow<Any?>>,
    val nullArrayFactory: () -> Array<Any?>?,
    val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
) {

    suspend fun run(scope: CoroutineScope) {
        val length = flows.size
        if (length == 0) {
            return
        }
        val latestValues = arrayOfNulls<Any>(length)
        // UNINITIALIZED marks flows that have not emitted yet, and remainingAbsentValues counts
        // those slots down to zero.
        latestValues.fill(UNINITIALIZED)
        val resultChannel = Channel<IndexedValue<Any?>>(length)
        val nonClosed = AtomicInteger(length)
        var remainingAbsentValues = length
        // Each collector runs in the caller's scope and shares the channel and the nonClosed
        // counter with the others.
        for (i in 0 until length) {
            scope.launch {
                IndexedFlowCollectLambda(flows, i, nonClosed, resultChannel, 1).run(this)
            }
        }
        val lastReceivedEpoch = ByteArray(length)
        var currentEpoch: Byte = 0
        while (true) {
            ++currentEpoch
            // Each epoch starts with one suspending receive, and a closed channel ends run.
            var element = resultChannel.receiveCatching().getOrNull() ?: return
            // Drain buffered values until some flow has already delivered one in this epoch.
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === UNINITIALIZED) {
                    --remainingAbsentValues
                }
                // A second value from the same flow ends the batch after overwriting its slot, so
                // queued (0,a),(1,b),(0,c) gives one call with [c,b].
                if (lastReceivedEpoch[index] == currentEpoch) {
                    break
                }
                lastReceivedEpoch[index] = currentEpoch
                element = resultChannel.tryReceive().getOrNull() ?: break
            }
            if (remainingAbsentValues == 0) {
                val results = nullArrayFactory()
                // Without a factory, transform gets the live array that later epochs overwrite;
                // with one, it gets a copy.
                if (results == null) {
                    transform(collector, latestValues)
                } else {
                    latestValues.copyInto(results)
                    transform(collector, results)
                }
            }
        }
    }
}
