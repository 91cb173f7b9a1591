/*
 * Wraps a flow of orders into a flow of RecentOrder lists. Each collect builds a collector that
 * shares the given OrderV2, which supplies the catalog, the formatting and the building step.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.RecentOrder
import app.gmal.mop.mcd.order.v2.api.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderV2RecentOrdersFlow3(
    private val upstream: Flow<List<Order>>,
    private val orderV2: OrderV2
) : Flow<List<RecentOrder>> {
    override suspend fun collect(downstream: FlowCollector<List<RecentOrder>>) {
        upstream.collect(OrderV2RecentOrdersFlow3Collector(downstream, orderV2))
    }
}
