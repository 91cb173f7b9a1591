/*
 * Declares suspending calls that fetch a restaurant's menus, status and details by integer id.
 * Each takes an optional etag that defaults to null and returns this package's Result, and menus
 * also takes a nullable channel.
 */
package app.gmal.mop.mcd.restaurantcatalog.api

import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse

interface RestaurantApi {
    suspend fun menus(
        restaurantId: Int,
        channel: String?,
        etag: String? = null,
    ): Result<RestaurantMenusResponse>

    suspend fun status(restaurantId: Int, etag: String? = null): Result<RestaurantStatusResponse>

    suspend fun details(restaurantId: Int, etag: String? = null): Result<RestaurantDetailsResponse>
}
