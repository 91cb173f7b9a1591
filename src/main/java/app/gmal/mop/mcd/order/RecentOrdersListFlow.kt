/*
 * Adapts a flow of recent-orders results, possibly null, into a flow of order lists.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

 class RecentOrdersListFlow(
     private val upstream: Flow<Result<RecentOrdersResponse, RecentOrdersError>?>
) : Flow<List<RecentOrdersResponse.Response.RecentOrder>> {
    override suspend fun collect(collector: FlowCollector<List<RecentOrdersResponse.Response.RecentOrder>>) {
        // Each collect subscribes upstream anew through a fresh collector.
        upstream.collect(HasRecentOrdersListCollector(collector))
    }
}
