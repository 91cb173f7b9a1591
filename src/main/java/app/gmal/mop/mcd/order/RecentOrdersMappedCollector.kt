/*
 * Turns each upstream list of created orders into recent orders built against the catalog's
 * current menu, and emits exactly one list downstream per upstream list. The menu type is resolved
 * from the catalog repository once per emission, using the scheduled time only on the delivery
 * channel, and then reused for every order in the list.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.builder.RecentOrderProductsBuilderV2
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds recent orders against the current menu of the restaurant catalog and emits them to
 * [downstream]; emits an empty list when there is no catalog or no current menu. Orders that fail
 * to build are skipped.
 */
class RecentOrdersMappedCollector(
    private val downstream: FlowCollector<List<RecentOrder>>,
    private val orderImplementation: OrderImplementation,
) : FlowCollector<List<CreatedOrderDataV2>> {

    override suspend fun emit(value: List<CreatedOrderDataV2>) {
        val repository = orderImplementation.restaurantCatalogRepositoryOrNull("recentOrders")
        val channelName = orderImplementation.restaurantCatalogStateHolder.channelName.value
        // The scheduled time is passed only when the active channel equals the delivery channel
        // name; on any other channel, or when the channel is null, the menu type is resolved with
        // null.
        val scheduledTime = if (channelName == orderImplementation.channelNames.delivery) {
            orderImplementation.scheduledTime
        } else {
            null
        }
        val type = repository?.currentMenuType(scheduledTime)
        // A missing repository or missing menu type still produces an emission, an empty list, so
        // downstream clears its previous recent orders rather than keeping them.
        val resultList: List<RecentOrder> = if (repository == null || type == null) {
            emptyList()
        } else {
            val orders = ArrayList<RecentOrder>()
            for (order in value) {
                // Recommended items come from the order's own channel, while defaults come from
                // the current channel (falling back to the order's channel when it is null). For
                // example, a delivery order viewed on pickup draws recommendations from delivery
                // items and defaults from pickup items.
                val recommendedProductsByType =
                    repository.findAllItemIdsByMenuType(type.id, order.order.channel).toList()
                val defaultProductsForOrdering =
                    repository.findAllItemIdsByMenuType(type.id, channelName ?: order.order.channel).toList()
                val orderItem =
                    try {
                        orderImplementation.buildOrders(
                            RecentOrderProductsBuilderV2(repository),
                            order.order,
                            orderImplementation.dateTimeFormat,
                            repository.getTimeZoneRules(),
                            defaultProductsForOrdering,
                            recommendedProductsByType,
                        )
                    } catch (e: Exception) {
                        // An order that throws while building is dropped alone; the rest of the
                        // list is still built and emitted.
                        null
                    }
                if (orderItem != null) {
                    orders.add(orderItem)
                }
            }
            orders
        }
        downstream.emit(resultList)
    }
}
