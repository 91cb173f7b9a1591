/*
 * Collector that unwraps each upstream value to its market catalogs response.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1SpecialMap1Collector(private val unsafeFlow: FlowCollector<MarketCatalogsResponse.Response>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Success holding a MarketCatalogsResponse throws a cast exception
        // instead of being skipped.
        return unsafeFlow.emit(
            ((value as Success<*>).data as MarketCatalogsResponse).response
        )
    }
}
