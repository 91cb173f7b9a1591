/*
 * Casts each upstream value to RestaurantCatalogMenuType and forwards it downstream unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class MappedCurrentMenuTypeFlowCollector(
    private val collector: FlowCollector<RestaurantCatalogMenuType>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        value as RestaurantCatalogMenuType
        collector.emit(value)
    }
}
