/*
 * Extracts recentOrders from each Success by casting its data to OrdersResponse.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Success
import app.gmal.mop.mcd.order.v2.api.Order
import app.gmal.mop.mcd.order.v2.api.OrdersResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2HasRecentOrdersMap1Collector(
    private val collector: FlowCollector<@JvmSuppressWildcards List<Order>>,
) : FlowCollector<Success<*>?> {
    override suspend fun emit(value: Success<*>?) {
        // A null Success or null data emits an empty list rather than skipping the emission. Data
        // of any other type makes the cast throw.
        val recentOrders = value?.data?.let {
            (it as OrdersResponse).recentOrders
        } ?: emptyList()
        collector.emit(recentOrders)
    }
}
