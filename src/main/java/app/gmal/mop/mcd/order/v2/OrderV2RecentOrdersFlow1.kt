/*
 * Turns an untyped flow of results into a cold flow of order lists. Each collect wraps the
 * downstream in a new extracting collector.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderV2RecentOrdersFlow1(
    private val upstream: Flow<*>
) : Flow<List<Order>> {
    override suspend fun collect(downstream: FlowCollector<List<Order>>) {
        upstream.collect(OrderV2RecentOrdersFlow1Collector(downstream))
    }
}
