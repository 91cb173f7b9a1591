/*
 * Gives the market catalog Success, preferring the one held in state so that
 * fetchAndUpdateMarketCatalog runs only when none is stored.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.GmalMopException

internal suspend fun RestaurantCatalogV1.marketCatalogResultAsync(): Success<MarketCatalogsResponse> {
    // The throw is reached only when both state and the fetch yield no Success.
    return state.getOrNull(RestaurantCatalogAttributes.marketCatalogResult)
        ?: fetchAndUpdateMarketCatalog().successOrNull()
        ?: throw GmalMopException(RestaurantCatalogError.MissingMarketCatalogResult, null, null, emptyMap())
}
