/*
 * Declares a lookup of the restaurant nearest to a location for a merchant, where null stands for
 * none found.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.models.Location
import com.ralnotra.repository.deals.datasources.models.ClosestRestaurantResponse

internal interface DealsClosestRestaurantDataSource {
    @Throws(KmmException::class)
    suspend fun getClosestRestaurant(
        merchantId: Int,
        location: Location,
        plexureClient: String = "app",
    ): ClosestRestaurantResponse?
}
