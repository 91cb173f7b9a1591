/*
 * Forwards the data payload of each successful product images result downstream, dropping the
 * success wrapper.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantCatalogV1ProductImagesMapCollector(
  private val downstream: FlowCollector<ProductImagesResponse>,
) : FlowCollector<Success<ProductImagesResponse>> {
  override suspend fun emit(value: Success<ProductImagesResponse>) {
    downstream.emit(value.data)
  }
}
