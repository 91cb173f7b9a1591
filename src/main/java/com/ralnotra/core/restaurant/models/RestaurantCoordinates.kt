/*
 * Latitude and longitude pair; from copies both values out of a Location unchanged.
 */
package com.ralnotra.core.restaurant.models

import com.ralnotra.core.models.Location

data class RestaurantCoordinates(val latitude: Double, val longitude: Double) {
    companion object {
        fun from(location: Location) = RestaurantCoordinates(location.latitude, location.longitude)
    }
}
