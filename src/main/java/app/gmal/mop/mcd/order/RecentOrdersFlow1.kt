/*
 * Adapts a stream of nullable recent-orders results into a stream of order lists, subscribing
 * upstream afresh through a new RecentOrdersFlow1Collector on each collection.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentOrdersFlow1(
    private val upstream: Flow<Result<RecentOrdersResponse, OrderErrorResponse>?>
) : Flow<List<RecentOrdersResponse.Response.RecentOrder>> {

    override suspend fun collect(collector: FlowCollector<List<RecentOrdersResponse.Response.RecentOrder>>) {
        upstream.collect(
            RecentOrdersFlow1Collector(collector)
        )
    }

}
