/*
 * Collector that unwraps each successful menu categories result and forwards only its inner
 * response downstream, one emission per upstream value.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantCatalogV1MenuResponseMapCollector(
  private val downstream: FlowCollector<MenuCategoriesResponse.Response>,
) : FlowCollector<Success<MenuCategoriesResponse>> {
  override suspend fun emit(value: Success<MenuCategoriesResponse>) {
    val response = value.data.response
    downstream.emit(response)
  }
}
