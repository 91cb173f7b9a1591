/*
 * Looks up the item with the stored id in each upstream repository and emits it.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

import kotlinx.coroutines.flow.FlowCollector

class MappedItemFlowCollector(
    private val collector: FlowCollector<RestaurantCatalogItem>,
    private val id: Long
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val foundItem = (value as RestaurantCatalogRepository).findItemById(id)
        collector.emit(foundItem)
    }
}
