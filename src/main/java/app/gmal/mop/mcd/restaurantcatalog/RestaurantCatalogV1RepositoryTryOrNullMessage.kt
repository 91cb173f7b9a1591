/*
 * Constant message supplier saying the catalog repository suppressed an exception.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal object RestaurantCatalogV1RepositoryTryOrNullMessage : () -> Any? {
  override fun invoke(): Any? = "RestaurantCatalogRepository suppressed exception"
}
