/*
 * Applies the same unwrapping to product images, where an upstream element may itself be null.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RestaurantCatalogV2SpecialMap4(private val unsafeTransform:
    Flow<Success<ProductImagesResponse>?>) : Flow<ProductImagesResponse?> {
  /**
   * A null upstream element passes through as null rather than being dropped, so downstream sees
   * one emission per upstream emission.
   */
  public override suspend fun collect(collector: FlowCollector<ProductImagesResponse?>): Unit =
      unsafeTransform.collect(RestaurantCatalogV2SpecialMap4Collector(collector))
}
