/*
 * Declares distance lookups from a Location: filtering a restaurant list to nearby entries,
 * optionally bounded by distanceLimit, and a single restaurant's distance, which may be null.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.core.models.Location
import com.ralnotra.repository.restaurant.models.Restaurant
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState

public interface RestaurantDistanceHelper {
    public fun getNearbyRestaurants(
        location: Location,
        restaurants: List<RestaurantWithOpenState>,
        distanceLimit: Double? = null,
    ): List<RestaurantWithOpenState>

    public fun getDistanceToRestaurant(
        location: Location,
        restaurant: Restaurant,
    ): Double?
}
