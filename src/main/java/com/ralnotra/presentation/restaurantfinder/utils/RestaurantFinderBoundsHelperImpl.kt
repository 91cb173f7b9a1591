/*
 * Tests whether a coordinate lies in the box spanned by a viewport's southwest and northeast
 * corners.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.presentation.restaurantfinder.models.RestaurantMapConfiguration

class RestaurantFinderBoundsHelperImpl : RestaurantFinderBoundsHelper {
    override fun isLocationWithinRectBounds(
        location: RestaurantCoordinates,
        boundary: RestaurantMapConfiguration.ViewPortBoundary
    ): Boolean {
        // Both bounds are inclusive, so latitude 20 with corners at 10 and 20 counts as inside.
        val withinLatitude = location.latitude >= boundary.southWest.latitude &&
            location.latitude <= boundary.northEast.latitude
        val withinLongitude = location.longitude >= boundary.southWest.longitude &&
            location.longitude <= boundary.northEast.longitude
        return withinLatitude && withinLongitude
    }
}
