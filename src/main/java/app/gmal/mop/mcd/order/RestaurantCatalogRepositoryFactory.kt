/*
 * Gets a restaurant catalog repository from the RestaurantCatalogV1 module on every invocation;
 * unlike the wallet lookups, this uses module rather than moduleOrNull.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogV1
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogV1Repository

internal class RestaurantCatalogRepositoryFactory(
    private val app: GmalMopApplication
) {
    suspend operator fun invoke(): RestaurantCatalogV1Repository =
        app.module(RestaurantCatalogV1).createRestaurantCatalogRepositoryRefreshIfNeeded()
}
