/*
 * Returns the restaurant status success from state, or fetches it, and throws when no success is
 * found.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.GmalMopException
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogError
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.successOrNull
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantStatusResponse

internal suspend fun RestaurantCatalogV2.restaurantStatusAsync(): Success<RestaurantStatusResponse> {

    // State is read first, so a stored status is reused without a fetch; only a missing value
    // calls fetchAndUpdateRestaurantStatus.
    return state.getOrNull(RestaurantCatalogV2Attributes.restaurantStatusResult)
        ?: fetchAndUpdateRestaurantStatus().successOrNull()
        ?: throw GmalMopException(RestaurantCatalogError.MissingRestaurantInformationResult)

}
