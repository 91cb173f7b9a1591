/*
 * Lets the order-setting override refresh be invoked like a function; it calls RestaurantCatalogV2
 * directly and returns its Result unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse
import kotlinx.coroutines.CoroutineScope

class OrderSettingOverrideFetcher(private val restaurantCatalog: RestaurantCatalogV2) {
    suspend operator fun invoke(scope: CoroutineScope): Result<RestaurantOrderSettingOverrideResponse> {
        return restaurantCatalog.fetchAndUpdateOrderSettingsOverride();
    }
}
