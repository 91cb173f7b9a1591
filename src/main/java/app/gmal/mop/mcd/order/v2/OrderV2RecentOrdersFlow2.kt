/*
 * Filters each list of orders on its way downstream. Each collect creates a fresh filtering
 * collector, and upstream does nothing until this flow is collected.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderV2RecentOrdersFlow2(
    private val upstream: Flow<List<Order>>
) : Flow<List<Order>> {
    override suspend fun collect(downstream: FlowCollector<List<Order>>) {
        upstream.collect(OrderV2RecentOrdersFlow2Collector(downstream))
    }
}
