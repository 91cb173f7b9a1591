/*
 * Converts each created order to order values for the downstream collector.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.FlowCollector

class LatestOrderValuesCollector(
    private val downstream: FlowCollector<OrderValues?>,
    private val orderV1: OrderV1
) : FlowCollector<CreatedOrderData?> {
    override suspend fun emit(value: CreatedOrderData?) {
        // Null passes through, and the repository factory runs only for non-null orders.
        downstream.emit(value?.toOrderValues(orderV1.restaurantCatalogRepositoryFactory()))
    }
}
