/*
 * When back handling is enabled, passes the callback's channel as a flow to its consumer, then
 * throws IllegalStateException unless collection of that flow ended.
 */
package com

import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

class BackProgressCollector(private val HostOrder:PredictiveBackCallback) {
    suspend fun run() {
        if (!HostOrder.isBackEnabled()) return
        var collected = false
        HostOrder.consumer.invoke(
            HostOrder.channel!!.consumeAsFlow().onCompletion {
                collected = true
            }
        )
        check(collected) { "You must collect the progress flow" }
    }

}
