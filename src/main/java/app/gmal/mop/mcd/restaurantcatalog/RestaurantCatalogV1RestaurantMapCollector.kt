/*
 * Forwards the restaurant nested in each restaurant information result downstream; a null result,
 * data, response or restaurant emits null rather than being skipped.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantCatalogV1RestaurantMapCollector(
  private val downstream: FlowCollector<RestaurantInformationResponse.Response.Restaurant?>,
) : FlowCollector<Success<RestaurantInformationResponse>?> {
  override suspend fun emit(value: Success<RestaurantInformationResponse>?) {
    downstream.emit(value?.data?.response?.restaurant)
  }
}
