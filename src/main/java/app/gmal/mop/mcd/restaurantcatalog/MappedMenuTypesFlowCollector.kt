/*
 * Emits the full menu type list read from each upstream value, which must be a
 * RestaurantCatalogRepository or the cast throws.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

import kotlinx.coroutines.flow.FlowCollector

class MappedMenuTypesFlowCollector(private val collector: FlowCollector<List<RestaurantCatalogMenuType>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as RestaurantCatalogRepository).allMenuTypes())
    }
}
