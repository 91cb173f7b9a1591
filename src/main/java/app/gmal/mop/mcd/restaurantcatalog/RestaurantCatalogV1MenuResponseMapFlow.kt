/*
 * Maps a stream of successful menu category results to their inner responses: each collect call
 * runs upstream through a new unwrapping collector, so the mapping repeats per collector.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantCatalogV1MenuResponseMapFlow(
  private val upstream: Flow<Success<MenuCategoriesResponse>>,
) : Flow<MenuCategoriesResponse.Response> {
  override suspend fun collect(collector: FlowCollector<MenuCategoriesResponse.Response>) {
    upstream.collect(
      RestaurantCatalogV1MenuResponseMapCollector(downstream = collector),
    )
  }
}
