/*
 * Each pass fetches the order summary, merges it into the repository's active order with a fresh
 * update time, and stores the result. A terminal state retires the active order, and a state that
 * no longer needs polling stops polling; either one ends the loop. Failed fetches and summaries
 * for another order id are logged and retried after the interval, while cancellation is rethrown.
 */
package com

import com.ralnotra.repository.order.C3OrderRepositoryImpl
import com.ralnotra.repository.order.mergeC3ActiveOrderSnapshot
import com.ralnotra.repository.order.models.C3OrderStateBehavior
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

/** Polls the order summary until the order is terminal or no longer needs polling. */
class OrderPollingLambda(val repository: C3OrderRepositoryImpl, val orderId: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The interval is read once, so a changed remote value only applies when polling restarts.
        val interval = repository.remoteConfigDataSource.c3OrderPollingIntervalMs
        while (scope.isActive) {
            // runCatching also catches cancellation, which is why the failure branch below
            // rethrows it.
            val result = runCatching { repository.networkDataSource.getOrderSummary(orderId) }
            result.onSuccess { order ->
                if (order.orderId == orderId) {
                    // Same order with only its last field (the update time) set to now
                    val merged = mergeC3ActiveOrderSnapshot(
                        repository.mutableActiveOrder.value,
                        order.copy(
                            order.component1(), order.component2(), order.component3(), order.component4(),
                            order.component5(), order.component6(), order.component7(), order.component8(),
                            order.component9(), order.component10(), order.component11(), order.component12(),
                            order.component13(), order.component14(), C3OrderRepositoryImpl.nowMillis()
                        )
                    )
                    repository.updateActiveOrder(merged)
                    // Terminal is checked first, so a terminal order is retired rather than merely
                    // stopping polling.
                    if (C3OrderStateBehavior.isTerminal(merged.state)) {
                        repository.retireActiveOrder(merged)
                        return
                    }
                    if (!C3OrderStateBehavior.requiresPolling(merged.state)) {
                        repository.stopPollingInternal()
                        return
                    }
                } else {
                    Napier.w(tag = "C3OrderRepository") { "Order summary id mismatch: expected $orderId was ${order.orderId}" }
                }
            }
            val targetException = result.exceptionOrNull()
            if (targetException != null) {
                if (targetException is CancellationException) {
                    throw targetException
                }
                Napier.w(throwable = targetException, tag = "C3OrderRepository") { "Polling failed for order $orderId" }
            }
            // The delay also follows failures and mismatches, so they retry at the same pace.
            // Cancellation during the delay ends the loop.
            delay(interval)
        }
    }
}
