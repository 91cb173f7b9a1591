/*
 * Converts raw recent-order lists, such as RecentOrdersFlow1 emits, into RecentOrder lists by
 * collecting upstream through a new RecentOrdersFlow2Collector holding OrderV1.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentOrdersFlow2(
    private val upstream: Flow<List<RecentOrdersResponse.Response.RecentOrder>>,
    private val orderV1: OrderV1
) : Flow<List<RecentOrder>> {

    override suspend fun collect(collector: FlowCollector<List<RecentOrder>>) {
        upstream.collect(
            RecentOrdersFlow2Collector(collector, orderV1
        ))
    }
}
