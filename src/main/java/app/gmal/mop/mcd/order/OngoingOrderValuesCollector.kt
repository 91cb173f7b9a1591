/*
 * Maps every order in each emitted list to its order values, keeping list order and size, and
 * forwards the resulting list downstream.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import kotlinx.coroutines.flow.FlowCollector

class OngoingOrderValuesCollector(
    private val collector: FlowCollector<List<OrderValues>>,
    private val implementation: OrderImplementation
) : FlowCollector<List<CreatedOrderDataV2>> {
    override suspend fun emit(value: List<CreatedOrderDataV2>) {
        // The factory is called once per order, not once per list; an empty list emits an empty
        // list without calling it.
        val orderValues = value.map { order ->
            val catalogRepo = implementation.restaurantCatalogRepositoryFactory()
            with(implementation) { order.toOrderValues(catalogRepo) }
        }
        collector.emit(orderValues)
    }
}
