/*
 * Defines the order data contract: display flags, a recent-order limit, the active order as an
 * observable StateFlow, and suspend calls to refresh or change an order's state and fetch recent
 * orders or details.
 */
package com.ralnotra.repository.order

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.order.models.C3ActiveOrder
import com.ralnotra.repository.order.models.C3OrderState
import com.ralnotra.repository.order.models.OrderDetails
import com.ralnotra.repository.order.models.RecentOrderItem
import kotlinx.coroutines.flow.StateFlow

interface C3OrderRepository {

    val showNavigationChevron: Boolean

    val showDisclaimerText: Boolean

    val activeOrder: StateFlow<C3ActiveOrder?>

    val maximumRecentOrders: Int

    suspend fun initialize()

    suspend fun refreshActiveOrder(orderId: String): C3ActiveOrder

    /**
     * Lists KmmException as declared, so Java or Swift callers can catch it as an expected error.
     */
    @Throws(KmmException::class)
    suspend fun updateOrderState(orderId: String, desiredState: C3OrderState): C3ActiveOrder

    /**
     * Returns if the order cancel option is still possible based on the current order state
     */
    fun isOrderCancellable(state: C3OrderState): Boolean

    suspend fun getRecentOrders(): List<RecentOrderItem>?

    suspend fun getOrderDetails(orderId: String, checkInCode: String?): OrderDetails?
}
