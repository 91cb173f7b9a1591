/*
 * Converts each raw order list using the restaurant catalog fetched from OrderV1 on every
 * emission, so a catalog that appears or changes between emissions takes effect immediately.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.FlowCollector

class RecentOrdersFlow2Collector(
    private val downstream: FlowCollector<List<RecentOrder>>,
    private val orderV1: OrderV1
) : FlowCollector<List<RecentOrdersResponse.Response.RecentOrder>> {

    override suspend fun emit(value: List<RecentOrdersResponse.Response.RecentOrder>) {
        downstream.emit(
            orderV1.restaurantCatalogRepositoryOrNull("recentOrders").let { catalog ->
                if (catalog == null) {
                    // Without a catalog nothing is built, so even a non-empty input emits an empty
                    // list.
                    emptyList()
                } else {
                    // The catalog's time zone rules are passed along with OrderV1's date format
                    // and logger.
                    buildOrders(
                        RecentOrderProductsBuilder(catalog),
                        value,
                        orderV1.environment.logger,
                        orderV1.dateTimeFormat,
                        catalog.timeZoneRules
                    )
                }
            }
        )
    }
}
