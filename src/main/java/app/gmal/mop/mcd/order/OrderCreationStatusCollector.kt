/*
 * Passes every order creation status from upstream straight to the downstream collector, one emit
 * per value, with no filtering or mapping.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import kotlinx.coroutines.flow.FlowCollector

class OrderCreationStatusCollector(
    private val collector: FlowCollector<OrderCreationStatusType>,
) : FlowCollector<OrderCreationStatusType> {
    override suspend fun emit(value: OrderCreationStatusType) {
        collector.emit(value)
    }
}
