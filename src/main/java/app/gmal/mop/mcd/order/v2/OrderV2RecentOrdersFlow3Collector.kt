/*
 * Converts each emitted order list into RecentOrder values, using the restaurant catalog taken
 * from OrderV2. The repository and menu type are looked up again for every emission, so a change
 * between emissions affects the next list. The building itself is handed to OrderV2.buildOrders
 * with a catalog-backed product builder, the logger, the date format, the time zone rules and item
 * IDs.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.RecentOrder
import app.gmal.mop.mcd.order.v2.api.Order
import app.gmal.mop.mcd.order.v2.api.RecentOrderProductsBuilderV2
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import com.aw4
import kotlinx.coroutines.flow.FlowCollector

class OrderV2RecentOrdersFlow3Collector(
    private val downstream: FlowCollector<List<RecentOrder>>,
    private val orderV2: OrderV2
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val it = value as List<Order>
        // Looked up under the key recentOrders on each emission. A null repository takes the
        // empty-list branch.
        val repo: RestaurantCatalogRepository? = orderV2.restaurantCatalogRepositoryOrNull("recentOrders")
        // Without a catalog or a current menu type an empty list is emitted
        val orders = if (repo == null) {
            emptyList()
        } else {
            val menuType = repo.currentMenuType()
            if (menuType == null) {
                emptyList()
            } else {
                // Item IDs come only from the current menu type and pass through aw4.k before
                // building.
                val itemIds = aw4.k(repo.findAllItemIdsByMenuType(menuType.id))
                orderV2.buildOrders(
                    RecentOrderProductsBuilderV2(repo),
                    it,
                    orderV2.environment.logger,
                    orderV2.dateTimeFormat,
                    repo.timeZoneRules,
                    itemIds
                )
            }
        }
        downstream.emit(orders)
    }
}
