/*
 * Maps an untyped source flow to catalog items by collecting it through a MappedItemFlowCollector
 * bound to the given id.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedItemFlow(private val source: Flow<Any?>, private val id: Long) : Flow<RestaurantCatalogItem> {
    override suspend fun collect(collector: FlowCollector<RestaurantCatalogItem>) {
        source.collect(MappedItemFlowCollector(collector, id))
    }
}
