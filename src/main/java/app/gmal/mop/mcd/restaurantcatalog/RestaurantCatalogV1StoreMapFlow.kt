/*
 * Turns optional catalog results into the optional selected store, handing the restaurant catalog
 * to a new store-matching collector on each collect, so its selected id is read per emission.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantCatalogV1StoreMapFlow(
  private val upstream: Flow<Success<RestaurantCatalogResponse>?>,
  private val restaurantCatalog: RestaurantCatalogV1,
) : Flow<RestaurantCatalogResponse.Store?> {
  override suspend fun collect(collector: FlowCollector<RestaurantCatalogResponse.Store?>) {
    upstream.collect(
      RestaurantCatalogV1StoreMapCollector(
        downstream = collector,
        restaurantCatalog = restaurantCatalog,
      ),
    )
  }
}
