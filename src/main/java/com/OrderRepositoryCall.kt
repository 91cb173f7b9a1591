/*
 * Wraps one of three order repository calls as a suspend function, chosen by variant and keyed by
 * orderId. Each result is unwrapped with getOrThrow, so a failure propagates as an exception.
 */
package com

import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.dataprovider.mop.OrderRepository

import kotlinx.coroutines.CoroutineScope

import mcdonalds.dataprovider.ordering.Optional

class OrderRepositoryCall(
    private val repository: OrderRepository,
    private val orderId: String,
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {
    public override suspend fun invoke(scope: CoroutineScope): Any? {
        // Variant 0 adds a recent order to the bag and variant 1 reads order values; both results
        // are wrapped in Optional. Every other variant refreshes the order and returns the result
        // unwrapped.
        when (this.variant) {
            0 -> return Optional(
                    this.repository.order.addRecentOrderToBag(this.orderId).getOrThrow())
            1 -> return Optional(
                    this.repository.order.orderValues(this.orderId).getOrThrow())
            else -> return this.repository.order.refreshOrder(this.orderId).getOrThrow()
        }
    }
}
