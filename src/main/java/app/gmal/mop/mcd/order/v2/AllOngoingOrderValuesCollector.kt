/*
 * Maps each emitted list of created orders to a list of order values, keeping the same order and
 * size, and forwards it downstream.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderValues
import kotlinx.coroutines.flow.FlowCollector

class AllOngoingOrderValuesCollector(
    private val downstream: FlowCollector<List<OrderValues>>,
    private val orderV2: OrderV2
) : FlowCollector<List<OrderV2.CreatedOrderData>> {

   override suspend fun emit(value: List<OrderV2.CreatedOrderData>) {
        downstream.emit(value.map {
            // The repository factory is called once per order.
            orderV2.toOrderValues(it, orderV2.restaurantCatalogRepositoryFactory())
        })
    }

}
