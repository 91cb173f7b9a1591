/*
 * Maps each upstream result to its recent orders, and emits an empty list for any value that is
 * not a Success.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Success
import app.gmal.mop.mcd.order.v2.api.Order
import app.gmal.mop.mcd.order.v2.api.OrdersResponse
import kotlinx.coroutines.flow.FlowCollector

class OrderV2RecentOrdersFlow1Collector(
    private val downstream: FlowCollector<List<Order>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as? Success<*, *>
        // Non-null data must be an OrdersResponse or the cast throws. Null data or null
        // recentOrders both yield an empty list.
        val orders = response?.data?.let { it as OrdersResponse }
        downstream.emit(orders?.recentOrders ?: emptyList())
    }
}
