/*
 * Maps a stream of repositories to the item with one id, emitting through ProductItemCollector one
 * pair, or null, for each upstream repository.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductItemFlow(
    private val upstream: Flow<RestaurantCatalogV2Repository>,
    private val id: Long,
) : Flow<Pair<RestaurantCatalogV2Repository, RestaurantCatalogItem>?> {

    override suspend fun collect(collector: FlowCollector<Pair<RestaurantCatalogV2Repository, RestaurantCatalogItem>?>) {

        // Each collect call starts its own collection of upstream.
        return upstream.collect(ProductItemCollector(collector, id))

    }
}
