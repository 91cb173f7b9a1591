/*
 * Describes a catalog group by id, names and optional image links, with nested subgroups, items
 * and highlighted items that are empty by default.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class RestaurantCatalogGroup(
    val id: Long,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val imageAccessibilityString: String?,
    val shortName: String,
    val longName: String,
    val groups: List<RestaurantCatalogGroup> = listOf(),
    val items: List<RestaurantCatalogItem> = listOf(),
    val highlightedItems: List<RestaurantCatalogItem> = listOf(),
    val hideMealPriceInListing: Boolean
)
