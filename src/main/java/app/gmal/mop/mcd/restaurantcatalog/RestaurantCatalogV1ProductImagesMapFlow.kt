/*
 * Exposes successful product images results as plain product images responses by wrapping the
 * caller's collector in the unwrapping collector on every collect.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RestaurantCatalogV1ProductImagesMapFlow(
  private val upstream: Flow<Success<ProductImagesResponse>>,
) : Flow<ProductImagesResponse> {
  override suspend fun collect(collector: FlowCollector<ProductImagesResponse>) {
    upstream.collect(
      RestaurantCatalogV1ProductImagesMapCollector(downstream = collector),
    )
  }
}
