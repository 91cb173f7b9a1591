/*
 * Sits between the upstream Success flow and a downstream collector, forwarding only the data of
 * each value.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

public class RestaurantCatalogV2SpecialMap3Collector(private val unsafeFlow: FlowCollector<RestaurantDetailsResponse>) :
  FlowCollector<Success<RestaurantDetailsResponse>> {
  /**
   * Suspends until the downstream collector accepts the value.
   */
  public override suspend fun emit(value: Success<RestaurantDetailsResponse>): Unit =
      unsafeFlow.emit(value.data)
}
