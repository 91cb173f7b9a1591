/*
 * Computes great-circle distances from a location to restaurants, and picks and orders the
 * restaurants within a radius. getNearbyRestaurants uses the caller's limit or, if none is given,
 * the remote-config radius. It keeps restaurants closer than that limit and sorts them nearest
 * first. Both steps go through getDistanceToRestaurant, which passes the coordinates to
 * calculateDistance.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.core.models.Location
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.models.Restaurant
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class RestaurantDistanceHelperImpl(
    private val remoteConfig: RestaurantRemoteConfigDataSource
) : RestaurantDistanceHelper {
    override fun getDistanceToRestaurant(location: Location, restaurant: Restaurant): Double =
        calculateDistance(
            location.latitude,
            location.longitude,
            restaurant.latitude,
            restaurant.longitude
        )

    override fun getNearbyRestaurants(
        location: Location,
        restaurants: List<RestaurantWithOpenState>,
        distanceLimit: Double?
    ): List<RestaurantWithOpenState> {
        // A null limit falls back to the configured radius. The comparison below is strict, so a
        // restaurant exactly at the limit is left out.
        val maxAllowedDistance = distanceLimit ?: remoteConfig.nearbyRestaurantRadius
        // The distance is computed once for the filter and again for each kept restaurant during
        // sorting.
        return restaurants
            .filter { getDistanceToRestaurant(location, it) < maxAllowedDistance }
            .sortedBy { getDistanceToRestaurant(location, it) }
    }

    // Haversine great-circle distance in kilometres.
    internal fun calculateDistance(
        startLatitude: Double,
        startLonginitude: Double,
        endLatitude: Double,
        endLonginitude: Double
    ): Double {
        // Mean earth radius in kilometres. It is an Int, but multiplying it by the Double angle
        // yields a Double.
        val earthRadius = 6371

        // Degrees to radians, for example 90 / 180 * π = π/2.
        val startLatitudeRadians = startLatitude / 180 * Math.PI
        val endLatitudeRadians = endLatitude / 180 * Math.PI
        val latitudeDistance = endLatitudeRadians - startLatitudeRadians
        val longitudeDistance = endLonginitude / 180 * Math.PI - startLonginitude / 180 * Math.PI

        // Haversine term, between 0 for identical points and 1 for antipodal points.
        val first = sin(latitudeDistance / 2.0).pow(2.0) +
                cos(startLatitudeRadians) *
                cos(endLatitudeRadians) *
                sin(longitudeDistance / 2.0).pow(2.0)
        // Central angle in radians. For a = 1 this gives π, so the distance is 6371·π, about 20015
        // km; for a = 0 it is 0.
        val second = 2.0 * atan2(sqrt(first), sqrt(1.0 - first))

        return earthRadius * second
    }
}
