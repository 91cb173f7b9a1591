/*
 * Converts each list of created orders into OrderValues, one per order, keeping order and size.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.FlowCollector

internal class AllOngoingOrderValuesMapper(
    private val downstream: FlowCollector<List<OrderValues>>,
    private val orderV1: OrderV1
) : FlowCollector<List<CreatedOrderData>> {
    override suspend fun emit(value: List<CreatedOrderData>) {
        // A catalog repository is requested for every order
        val result = value.map {
            // A fresh factory call per order means an empty list emits an empty list without
            // requesting any repository.
            it.toOrderValues(orderV1.restaurantCatalogRepositoryFactory())
        }
        downstream.emit(result)
    }
}
