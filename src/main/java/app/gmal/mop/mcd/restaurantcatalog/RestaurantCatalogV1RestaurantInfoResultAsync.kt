/*
 * Returns the restaurant information Success stored under restaurantInformationResult, the entry
 * whose etag fetchRestaurantInformationResultAsync sends, else fetches it or throws
 * MissingRestaurantInformationResult.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.GmalMopException

internal suspend fun RestaurantCatalogV1.restaurantInfoResultAsync(): Success<RestaurantInformationResponse> {
    return state.getOrNull(RestaurantCatalogAttributes.restaurantInformationResult)
        ?: fetchAndUpdateRestaurantInformation().successOrNull()
        ?: throw GmalMopException(RestaurantCatalogError.MissingRestaurantInformationResult, null, null, emptyMap())
}
