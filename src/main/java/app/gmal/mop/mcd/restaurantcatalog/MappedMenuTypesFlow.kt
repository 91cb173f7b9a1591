/*
 * Maps an untyped source flow to lists of menu types by collecting it through
 * MappedMenuTypesFlowCollector.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedMenuTypesFlow(private val source: Flow<Any?>) : Flow<List<RestaurantCatalogMenuType>> {
    override suspend fun collect(collector: FlowCollector<List<RestaurantCatalogMenuType>>) {
        source.collect(MappedMenuTypesFlowCollector(collector))
    }
}
