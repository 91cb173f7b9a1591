/*
 * Forwards the data of each Success downstream.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.Success
import kotlinx.coroutines.flow.FlowCollector

public class RestaurantCatalogV2SpecialMap4Collector(private val unsafeFlow:
    FlowCollector<ProductImagesResponse?>) : FlowCollector<Success<ProductImagesResponse>?> {
  /**
   * The safe call turns a null input into a null output instead of throwing.
   */
  public override suspend fun emit(value: Success<ProductImagesResponse>?):
      Unit = unsafeFlow.emit(value?.data)
}
