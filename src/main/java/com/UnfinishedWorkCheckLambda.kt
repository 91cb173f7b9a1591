package com

import androidx.work.Logger
import androidx.work.impl.UnfinishedWorkListenerKt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Retry handler for the unfinished-work check. It logs the failure and waits
// for a delay that grows with the attempt number, up to a cap. Then it asks
// for a retry.
suspend fun FlowCollector<*>.checkForUnfinishedWork(
    e: Throwable,
    wait: Long,
): Boolean {
    Logger.get().error(UnfinishedWorkListenerKt.a, "Cannot check for unfinished work", e)
    // The delay is 30 seconds per attempt, so wait 2 gives 60000 ms; it never exceeds
    // UnfinishedWorkListenerKt.b.
    val long = Math.min(wait * 30000L, UnfinishedWorkListenerKt.b)
    delay(long)
    return true
}
