package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.restaurantcatalog.v2.RestaurantCatalogV2
import app.gmal.mop.mcd.restaurantcatalog.v2.RestaurantCatalogV2Repository

class RestaurantCatalogRepositoryFactory(private val app: GmalMopApplication) {

    // Requires the restaurant catalog module; refreshes the catalog if needed before returning the repository.
    suspend fun createRepository(): RestaurantCatalogV2Repository {
        // Unlike the providers here, this uses module, not moduleOrNull, and the result is used
        // without a null fallback.
        val restaurantCatalogModule = app.module(RestaurantCatalogV2.Module)
        return restaurantCatalogModule.createRestaurantCatalogRepositoryRefreshIfNeeded()
    }

}
