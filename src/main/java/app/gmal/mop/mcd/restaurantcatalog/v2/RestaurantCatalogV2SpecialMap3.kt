/*
 * Adapts a flow of Success-wrapped restaurant details into a flow of the bare details, unwrapping
 * each element as it is collected.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantDetailsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RestaurantCatalogV2SpecialMap3(private val unsafeTransform:
    Flow<Success<RestaurantDetailsResponse>>) : Flow<RestaurantDetailsResponse> {
  /**
   * Nothing runs until collect is called. Each upstream emission then reaches the downstream
   * collector in order through the wrapping collector.
   */
  public override suspend fun collect(collector: FlowCollector<RestaurantDetailsResponse>): Unit =
      unsafeTransform.collect(RestaurantCatalogV2SpecialMap3Collector(collector))
}
