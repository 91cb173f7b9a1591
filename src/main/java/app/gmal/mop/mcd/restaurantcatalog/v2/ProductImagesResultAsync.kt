/*
 * Gives the product images success from state or from a fetch, and throws when neither yields one.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.GmalMopException
import app.gmal.mop.mcd.restaurantcatalog.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogError
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.successOrNull

internal suspend fun RestaurantCatalogV2.productImagesResultAsync(): Success<ProductImagesResponse> {

    // A fetch ending in a non-success result becomes null here, so it falls through to the
    // MissingProductImagesResult exception.
    return state.getOrNull(RestaurantCatalogV2Attributes.productImagesResult)
        ?: fetchAndUpdateProductImages().successOrNull()
        ?: throw GmalMopException(RestaurantCatalogError.MissingProductImagesResult)

}
