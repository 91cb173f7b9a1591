/*
 * Turns each recent-orders result into a plain order list sent downstream.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.FlowCollector

class HasRecentOrdersListCollector(
    private val downstream: FlowCollector<List<RecentOrdersResponse.Response.RecentOrder>>
) : FlowCollector<Result<RecentOrdersResponse, RecentOrdersError>?> {
    /**
     * Error results and a missing response or order list also become an empty list.
     */
    override suspend fun emit(value: Result<RecentOrdersResponse, RecentOrdersError>?) {
        // A missing result maps to an empty list.
        downstream.emit((value as? Success)
                ?.data
                ?.response
                ?.recentOrders.orEmpty())
    }
}
