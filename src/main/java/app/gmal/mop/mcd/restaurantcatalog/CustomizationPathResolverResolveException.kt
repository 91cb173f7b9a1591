/*
 * Thrown by resolve when a path leads nowhere; it keeps the item and path and names both in its
 * message.
 */
package app.gmal.mop.mcd.restaurantcatalog

class CustomizationPathResolverResolveException(
    val item: RestaurantCatalogItem,
    val path: CustomizationPath,
    cause: Throwable? = null
) : IllegalArgumentException("Could not resolve path ${path.debugDescription()} for item ${item.id}", cause)
