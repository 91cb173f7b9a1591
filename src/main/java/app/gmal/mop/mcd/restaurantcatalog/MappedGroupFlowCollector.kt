/*
 * Treats each upstream value as a RestaurantCatalogRepository and emits one group per upstream
 * value for the stored ids.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

import kotlinx.coroutines.flow.FlowCollector

class MappedGroupFlowCollector(
    private val collector: FlowCollector<RestaurantCatalogGroup>,
    private val menuTypeId: Long,
    private val groupId: Int?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val repository = value as RestaurantCatalogRepository
        // The menu-type lookup runs first; only a null result falls through to findGroupById,
        // whose result is emitted as is.
        val foundGroup = repository.findGroupByMenuTypeId(menuTypeId, groupId)
            ?: repository.findGroupById(menuTypeId, groupId)
        collector.emit(foundGroup)
    }
}
