/*
 * Maps a stream of optional restaurant information results to the optional restaurant inside each,
 * running upstream through a new mapping collector per collect call, so nulls still reach
 * downstream.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantCatalogV1RestaurantMapFlow(
  private val upstream: Flow<Success<RestaurantInformationResponse>?>,
) : Flow<RestaurantInformationResponse.Response.Restaurant?> {
  override suspend fun collect(collector: FlowCollector<RestaurantInformationResponse.Response.Restaurant?>) {
    upstream.collect(
      RestaurantCatalogV1RestaurantMapCollector(downstream = collector),
    )
  }
}
