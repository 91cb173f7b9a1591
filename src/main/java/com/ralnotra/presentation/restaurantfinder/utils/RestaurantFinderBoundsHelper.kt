/*
 * Declares the check for whether a map location lies inside a viewport boundary.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.presentation.restaurantfinder.models.RestaurantMapConfiguration

interface RestaurantFinderBoundsHelper {
    fun isLocationWithinRectBounds(
        location: RestaurantCoordinates,
        boundary: RestaurantMapConfiguration.ViewPortBoundary
    ): Boolean
}
