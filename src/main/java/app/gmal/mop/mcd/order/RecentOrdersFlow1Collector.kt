/*
 * Forwards one list per upstream value: a Success yields its nested recent orders, while null
 * values, other results and missing nested fields all become an empty list.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.FlowCollector

class RecentOrdersFlow1Collector(
    private val downstream: FlowCollector<List<RecentOrdersResponse.Response.RecentOrder>>
) : FlowCollector<Result<RecentOrdersResponse, OrderErrorResponse>?> {

    override suspend fun emit(value: Result<RecentOrdersResponse, OrderErrorResponse>?) {
        downstream.emit(
            (value as? Success)?.let { result ->
                result.data?.response?.recentOrders
            } ?: emptyList())
    }

}
