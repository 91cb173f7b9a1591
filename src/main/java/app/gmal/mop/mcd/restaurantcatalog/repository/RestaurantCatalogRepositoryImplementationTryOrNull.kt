/*
 * Shared message supplier for exceptions that the catalog implementation swallows.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

val RestaurantCatalogRepositoryImplementationTryOrNull: () -> String = { "RestaurantCatalogRepositoryImplementation suppressed exception" }
