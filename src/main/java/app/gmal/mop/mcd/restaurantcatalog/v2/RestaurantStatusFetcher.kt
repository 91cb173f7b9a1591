/*
 * Lets the restaurant-status refresh be invoked like a function; it calls RestaurantCatalogV2
 * directly and returns its Result unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantStatusResponse
import kotlinx.coroutines.CoroutineScope

class RestaurantStatusFetcher(private val restaurantCatalog: RestaurantCatalogV2) {
    suspend operator fun invoke(scope: CoroutineScope): Result<RestaurantStatusResponse> {
        return restaurantCatalog.fetchAndUpdateRestaurantStatus();
    }
}
