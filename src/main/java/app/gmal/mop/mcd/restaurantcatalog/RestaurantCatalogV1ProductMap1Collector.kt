/*
 * Collector that looks up the captured id in each emitted repository and forwards either a
 * repository and item pair or null.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1ProductMap1Collector(
    private val unsafeFlow: FlowCollector<Pair<RestaurantCatalogV1Repository, RestaurantCatalogItem>?>,
    private val id: Long
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val it: RestaurantCatalogV1Repository = value as RestaurantCatalogV1Repository
        val id: Long = this.id
        val catalogItem: RestaurantCatalogItem? = it.findItemById(id)
        // run is skipped on a null item, so a missing id emits null instead of ending the flow.
        // For example, an absent id of 42 sends null downstream.
        val product = catalogItem?.run {
            Pair(it, this)
        }

        return unsafeFlow.emit(product)
    }
}
