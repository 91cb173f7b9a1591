/*
 * Returns the restaurant details success, taken from state or freshly fetched, and throws
 * GmalMopException when neither is available.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.GmalMopException
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogError
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.successOrNull
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantDetailsResponse

internal suspend fun RestaurantCatalogV2.restaurantDetailsAsync(): Success<RestaurantDetailsResponse> {

    // Missing details raise MissingRestaurantInformationResult, the same error
    // restaurantStatusAsync throws.
    return state.getOrNull(RestaurantCatalogV2Attributes.restaurantDetailResult)
        ?: fetchAndUpdateRestaurantDetail().successOrNull()
        ?: throw GmalMopException(RestaurantCatalogError.MissingRestaurantInformationResult)

}
