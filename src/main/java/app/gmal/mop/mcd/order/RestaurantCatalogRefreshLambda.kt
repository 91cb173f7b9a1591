/*
 * Suspend callable that fetches the restaurant catalog module from the application and returns the
 * result of createRestaurantCatalogRepositoryRefreshIfNeeded on it.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation

class RestaurantCatalogRefreshLambda(private val application: GmalMopApplication) {
  suspend operator fun invoke() =
    application
      .module(RestaurantCatalogImplementation.Module)
      .createRestaurantCatalogRepositoryRefreshIfNeeded()
}
