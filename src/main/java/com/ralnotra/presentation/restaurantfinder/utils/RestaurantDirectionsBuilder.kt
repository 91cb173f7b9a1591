/*
 * Contract for producing the navigation options that lead to a restaurant. The destination can be
 * given as a name with raw coordinates, or as either of two repository restaurant models, and each
 * form returns a list of options.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.presentation.restaurantfinder.models.RestaurantNavigationOption
import com.ralnotra.repository.restaurant.models.C3RestaurantModel
import com.ralnotra.repository.restaurant.models.Restaurant

interface RestaurantDirectionsBuilder {
    fun buildRestaurantRedirects(
        name: String,
        latitude: Double,
        longitude: Double
    ): List<RestaurantNavigationOption>

    fun buildRestaurantRedirects(restaurant: C3RestaurantModel): List<RestaurantNavigationOption>

    fun buildRestaurantRedirects(restaurant: Restaurant): List<RestaurantNavigationOption>
}
