/*
 * Adapts an untyped source flow into menu types by collecting it through
 * MappedCurrentMenuTypeFlowCollector, which casts each upstream value.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedCurrentMenuTypeFlow(private val source: Flow<Any?>) : Flow<RestaurantCatalogMenuType> {
    override suspend fun collect(collector: FlowCollector<RestaurantCatalogMenuType>) {
        source.collect(MappedCurrentMenuTypeFlowCollector(collector))
    }
}
