/*
 * Turns a flow of order setting override results into a flow of nullable responses, so downstream
 * code checks for null instead of matching Result cases.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RestaurantCatalogV2SpecialMap5(private val unsafeTransform:
    Flow<Result<RestaurantOrderSettingOverrideResponse>>) : Flow<RestaurantOrderSettingOverrideResponse?>
    {
  /**
   * Each upstream Result produces exactly one downstream emission, null included.
   */
  public override suspend fun collect(collector: FlowCollector<RestaurantOrderSettingOverrideResponse?>):
      Unit = unsafeTransform.collect(RestaurantCatalogV2SpecialMap5Collector(collector))
}
