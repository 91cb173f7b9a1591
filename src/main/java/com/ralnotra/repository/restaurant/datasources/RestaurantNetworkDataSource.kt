/*
 * Contract for loading the restaurant list of one market, with an option to include lab
 * restaurants.
 */
package com.ralnotra.repository.restaurant.datasources

import com.ralnotra.core.market.models.SelectedMarket
import com.ralnotra.repository.restaurant.datasources.models.RestaurantsResponse

interface RestaurantNetworkDataSource {
    suspend fun getRestaurants(labsFlag: Boolean, market: SelectedMarket): RestaurantsResponse
}
