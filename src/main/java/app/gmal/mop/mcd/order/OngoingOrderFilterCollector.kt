/*
 * Narrows each emitted order list to ongoing orders and forwards it, so downstream receives one
 * list per upstream list.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderStatusConditions
import kotlinx.coroutines.flow.FlowCollector

class OngoingOrderFilterCollector(
    private val collector: FlowCollector<List<CreatedOrderDataV2>>,
    private val implementation: OrderImplementation
) : FlowCollector<List<CreatedOrderDataV2>> {
    /**
     * Because && short-circuits, isOngoing is consulted only for orders that pass the
     * cancelled-delivery check.
     */
    override suspend fun emit(value: List<CreatedOrderDataV2>) {
        // Keep only ongoing orders, skipping cancelled deliveries that lack delivery information
        val filteredOrders = value.filter { order ->
            !with(OrderStatusConditions) { order.cancelledDeliveryOrderWithMissingDeliveryInformation() } &&
                    implementation.orderValidator.isOngoing(order)
        }
        // An empty filtered list is still emitted, so downstream is never left holding an earlier,
        // stale list.
        collector.emit(filteredOrders)
    }
}
