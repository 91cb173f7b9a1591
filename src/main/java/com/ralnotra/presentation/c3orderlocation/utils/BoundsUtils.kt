/*
 * Checks whether a coordinate falls within a rectangular viewport set by its north-east and
 * south-west corners.
 */
package com.ralnotra.presentation.c3orderlocation.utils

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.presentation.c3orderlocation.models.RestaurantMapConfiguration

// Returns true when userLocation lies outside the boundary; false when either argument is null.
fun isOutOfBounds(
    userLocation: RestaurantCoordinates?,
    boundary: RestaurantMapConfiguration.ViewPortBoundary?
): Boolean {
    if (userLocation == null || boundary == null) return false
    // Destructuring relies on component order: first north-east, then south-west.
    val (northEast, southWest) = boundary
    val maxLat = northEast.latitude
    val minLat = southWest.latitude
    val maxLon = northEast.longitude
    val minLon = southWest.longitude
    val isLatitudeInBounds = userLocation.latitude >= minLat && userLocation.latitude <= maxLat
    val isLongitudeInBounds = userLocation.longitude >= minLon && userLocation.longitude <= maxLon
    // Bounds are inclusive: corners (10, 20) and (0, 0) with a user at (10, 5) give false.
    return !(isLatitudeInBounds && isLongitudeInBounds)
}
