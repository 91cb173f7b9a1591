/*
 * Reads the order-setting override result from state, fetching it when state holds none.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse

internal suspend fun RestaurantCatalogV2.orderSettingOverrideResultAsync(): Result<RestaurantOrderSettingOverrideResponse> {

    // A failed Result from the fetch is returned as is, not thrown.
    return state.getOrNull(RestaurantCatalogV2Attributes.orderSettingOverride) ?: fetchAndUpdateOrderSettingsOverride()

}
