/*
 * Maps a subscriber count to sharing commands, taking its timeouts from
 * WhileSubscribedSharingDefault.
 */
package com

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class WhileSubscribedSharingLambda(val source: WhileSubscribedSharingDefault) :
    suspend (FlowCollector<SharingCommand>, Int) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            flowCollector.emit(SharingCommand.START)
        } else {
            // With no subscribers, it waits startTimeout and then stops. For example, a 5000 ms
            // start timeout with a zero stopTimeout emits STOP_AND_RESET_REPLAY_CACHE after 5 s
            // and never emits STOP.
            delay(source.startTimeout)

            if (source.stopTimeout > 0L) {
                flowCollector.emit(SharingCommand.STOP)
                delay(source.stopTimeout)
            }

            flowCollector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
