/*
 * Flow that exposes the response inside each successful market catalogs result emitted upstream.
 * Collection goes to the upstream flow through an unwrapping collector.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1SpecialMap1(private val unsafeTransform: Flow<Any?>) :
    Flow<MarketCatalogsResponse.Response> {
    override suspend fun collect(collector: FlowCollector<MarketCatalogsResponse.Response>) {
        unsafeTransform.collect(RestaurantCatalogV1SpecialMap1Collector(collector))
    }
}
