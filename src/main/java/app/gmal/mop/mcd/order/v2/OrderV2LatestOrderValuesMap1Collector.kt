/*
 * Converts each created order into OrderValues through orderV2.toOrderValues. A null upstream
 * value is emitted as null.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderValues
import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2LatestOrderValuesMap1Collector(
    private val collector: FlowCollector<OrderValues?>,
    private val orderV2: OrderV2,
) : FlowCollector<OrderV2.CreatedOrderData?> {
    override suspend fun emit(value: OrderV2.CreatedOrderData?) {
        collector.emit(
            value?.let {
                // The factory is called once per non-null emission and never for null ones.
                val repository = orderV2.restaurantCatalogRepositoryFactory()
                orderV2.toOrderValues(it, repository)
            },
        )
    }
}
