/*
 * Returns the restaurant menus success from state, or fetches them, and throws when neither path
 * gives a success.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.GmalMopException
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogError
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.successOrNull
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse

internal suspend fun RestaurantCatalogV2.restaurantMenusAsync(): Success<RestaurantMenusResponse> {

    // A failed fetch becomes null through successOrNull, which leads to the
    // MissingChannelMenusResult exception.
    return state.getOrNull(RestaurantCatalogV2Attributes.restaurantMenusResult)
        ?: fetchAndUpdateMenus().successOrNull()
        ?: throw GmalMopException(RestaurantCatalogError.MissingChannelMenusResult)

}
