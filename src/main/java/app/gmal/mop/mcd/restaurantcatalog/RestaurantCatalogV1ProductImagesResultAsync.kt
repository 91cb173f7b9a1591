/*
 * Supplies the product images Success, reading the stored result first and fetching only when
 * state holds none.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.GmalMopException

internal suspend fun RestaurantCatalogV1.productImagesResultAsync(): Success<ProductImagesResponse> {
    // A fetch with no success ends in MissingProductImagesResult.
    return state.getOrNull(RestaurantCatalogAttributes.productImagesResult)
        ?: fetchAndUpdateProductImages().successOrNull()
        ?: throw GmalMopException(RestaurantCatalogError.MissingProductImagesResult, null, null, emptyMap())
}
