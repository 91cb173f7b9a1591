/*
 * Returns the menu categories Success from state, or else calls fetchAndUpdateMenuCategories and,
 * if that gives no success, throws GmalMopException with MissingMenuCategoriesResult.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.GmalMopException

internal suspend fun RestaurantCatalogV1.menuCategoriesResultAsync(): Success<MenuCategoriesResponse> {
    return state.getOrNull(RestaurantCatalogAttributes.menuCategoriesResult)
        ?: fetchAndUpdateMenuCategories().successOrNull()
        ?: throw GmalMopException(RestaurantCatalogError.MissingMenuCategoriesResult, null, null, emptyMap())
}
