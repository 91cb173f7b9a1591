/*
 * Holds a restaurant catalog language as an id and a name.
 */
package app.gmal.mop.mcd.restaurantcatalog

public data class RestaurantCatalogLanguage(
    val id: String,
    val name: String,
)
