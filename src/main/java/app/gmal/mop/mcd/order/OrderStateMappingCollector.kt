/*
 * Maps each created order into an OrderState for a downstream collector. For every value it first
 * registers the order recipient, then builds the state from a new catalog repository and the
 * current channel name, logs a breadcrumb, and emits last.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderState
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import kotlinx.coroutines.flow.FlowCollector

class OrderStateMappingCollector(
    private val collector: FlowCollector<OrderState>,
    private val implementation: OrderImplementation
) : FlowCollector<CreatedOrderDataV2> {

    override suspend fun emit(value: CreatedOrderDataV2) {
        val isDelivery = implementation.isDelivery
        val contains = PodType.counterType.contains(
            value.podType
        )
        implementation.registerOrderRecipient(
            value,
            isDelivery,
            contains
        )
        // A new repository is requested from the factory on every emitted value.
        val repository: RestaurantCatalogRepository = implementation.restaurantCatalogRepositoryFactory()
        val orderState = with(implementation) {
            value.createOrderState(implementation.restaurantCatalogStateHolder.channelName.value, repository)
        }
        implementation.crashlytics.log("create_order_state")
        collector.emit(orderState)
    }
}
