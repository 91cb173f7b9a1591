/*
 * Lists the errors the restaurant catalog reports through the GmalMopError contract. Each has the
 * domain RestaurantCatalog, a numeric code and a readable description. The codes run from 1 to 8
 * in declaration order. The first seven report a missing id or missing result, and the last
 * reports a restaurant that was not found.
 */
package app.gmal.mop.mcd.restaurantcatalog

import com.ralnotra.core.errors.GmalMopError

enum class RestaurantCatalogError(
    override val domain: String,
    override val code: Int,
    override val description: String
) : GmalMopError {
    MissingSelectedRestaurantId(
        domain = "RestaurantCatalog",
        code = 1,
        description = "Missing selected restaurant id"
    ),
    MissingMarketCatalogResult(
        domain = "RestaurantCatalog",
        code = 2,
        description = "Missing market catalog result"
    ),
    MissingRestaurantCatalogResult(
        domain = "RestaurantCatalog",
        code = 3,
        description = "Missing restaurant catalog result"
    ),
    MissingRestaurantInformationResult(
        domain = "RestaurantCatalog",
        code = 4,
        description = "Missing restaurant information result"
    ),
    MissingMenuCategoriesResult(
        domain = "RestaurantCatalog",
        code = 5,
        description = "Missing menu categories result"
    ),
    MissingProductImagesResult(
        domain = "RestaurantCatalog",
        code = 6,
        description = "Missing product images result"
    ),
    MissingChannelMenusResult(
        domain = "RestaurantCatalog",
        code = 7,
        description = "Missing channel menus result"
    ),
    /**
     * This is the only case not about a missing value, and 8 is the highest code in use in this
     * domain.
     */
    RestaurantNotFound(
        domain = "RestaurantCatalog",
        code = 8,
        description = "The specified restaurant was not found"
    )
}
