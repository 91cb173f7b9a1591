package com.ralnotra.repository.order.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.order.models.C3ActiveOrder
import com.ralnotra.repository.order.models.C3OrderState
import com.ralnotra.repository.order.models.RecentOrderItem

interface C3MopNetworkDataSource {

    /**
     * Returns the recent orders.
     */
    suspend fun getRecentOrders(): List<RecentOrderItem>

    /**
     * Fetch the latest state of an order by its id.
     *
     * @param orderId the order identifier
     */
    suspend fun getOrderSummary(orderId: String): C3ActiveOrder

    /**
     * Update the state of an order and returns the latest state of an order by its id.
     *
     * @param orderId the order identifier
     */
    @Throws(KmmException::class)
    suspend fun updateOrderState(
        orderId: String,
        desiredState: C3OrderState,
    ): C3ActiveOrder
}
