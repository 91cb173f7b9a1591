package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.presentation.restaurantfinder.models.RestaurantMapConfiguration

/**
 * Returns true when [userLocation] lies outside [boundary], false when either is null.
 */
fun isOutOfBounds(
    userLocation: RestaurantCoordinates?,
    boundary: RestaurantMapConfiguration.ViewPortBoundary?
): Boolean {
    // A null location or a null boundary yields false rather than throwing.
    if (boundary == null || userLocation == null) return false
    with(boundary) {
        // Both ranges are inclusive, so a point lying exactly on an edge counts as inside. If a
        // southWest value is greater than its northEast pair, that range is empty and the result
        // is true.
        val inTargetLatitude =
            (userLocation.latitude in southWest.latitude..northEast.latitude)
        val inTargetLongitude =
            (userLocation.longitude in southWest.longitude..northEast.longitude)
        return !(inTargetLatitude && inTargetLongitude)
    }
}
