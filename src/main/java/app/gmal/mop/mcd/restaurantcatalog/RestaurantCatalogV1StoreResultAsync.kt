/*
 * Returns the restaurant catalog Success kept under restaurantCatalogResult; when absent it calls
 * fetchAndUpdateRestaurantCatalog, and throws MissingRestaurantCatalogResult if that yields no
 * success.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.GmalMopException

internal suspend fun RestaurantCatalogV1.storeResultAsync(): Success<RestaurantCatalogResponse> {
    return state.getOrNull(RestaurantCatalogAttributes.restaurantCatalogResult)
        ?: fetchAndUpdateRestaurantCatalog().successOrNull()
        ?: throw GmalMopException(RestaurantCatalogError.MissingRestaurantCatalogResult, null, null, emptyMap())
}
