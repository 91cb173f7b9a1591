/*
 * Reduces each Result to the data of its success case. It emits null whenever successOrNull
 * returns null, so error details never reach downstream.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.successOrNull
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse
import kotlinx.coroutines.flow.FlowCollector

public class RestaurantCatalogV2SpecialMap5Collector(private val unsafeFlow:
    FlowCollector<RestaurantOrderSettingOverrideResponse?>) : FlowCollector<Result<RestaurantOrderSettingOverrideResponse>>
    {
  /**
   * The input itself is non-null here, so any null emitted comes only from the unwrap.
   */
  public override suspend fun emit(value: Result<RestaurantOrderSettingOverrideResponse>):
      Unit = unsafeFlow.emit(value.successOrNull()?.data)
}
