/*
 * Asks the restaurant repository for nearby restaurants, passing a fixed argument of 0 on every
 * call.
 */
package com

import com.ralnotra.repository.restaurant.RestaurantRepositoryImpl

internal class NearbyRestaurantsContinuation(
    private val restaurantRepository: RestaurantRepositoryImpl
) {
    suspend operator fun invoke() = restaurantRepository.getNearbyRestaurants(0)
}
