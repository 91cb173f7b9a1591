/*
 * Default name values for menu types, display categories and products, plus shared constants for
 * an open store status, the pickup pod type name and the lobby location id.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal val DefaultMenuTypeName =
  MarketCatalogsResponse.Response.MenuType.Name(
    "",
    "<short name>",
    "<long name>",
  )

internal val DefaultDisplayCategoryName =
  MenuCategoriesResponse.Response.Category.Name(
    "",
    "<short name>",
    "<long name>",
  )

internal val DefaultProductName =
  RestaurantCatalogResponse.Store.Product.Names.Name(
    "",
    "<long name>",
    "<name>",
    "<short name>",
  )

const val storeStatusOpen = 1

const val pickupPodTypeName = "Pickup"

const val lobbyLocationId = 2
