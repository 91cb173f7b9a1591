/*
 * Flow that maps each upstream repository to that repository paired with its catalog item for the
 * captured id, or to null when there is no such item.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1ProductMap1(
    private val unsafeTransform: Flow<Any?>,
    private val id: Long
) : Flow<Pair<RestaurantCatalogV1Repository, RestaurantCatalogItem>?> {
    override suspend fun collect(collector: FlowCollector<Pair<RestaurantCatalogV1Repository, RestaurantCatalogItem>?>) {
        val id: Long = this.id
        unsafeTransform.collect(RestaurantCatalogV1ProductMap1Collector(collector, id))
    }
}
