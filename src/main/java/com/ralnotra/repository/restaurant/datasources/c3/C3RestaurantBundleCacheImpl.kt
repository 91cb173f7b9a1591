/*
 * Keeps one restaurant bundle in memory together with the latitude/longitude box spanned by its
 * restaurants. A lookup returns the bundle only for coordinates inside that box, and clearing
 * drops both the bundle and the box.
 */
package com.ralnotra.repository.restaurant.datasources.c3

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.repository.restaurant.models.C3RestaurantBundle

internal class C3RestaurantBundleCacheImpl : C3RestaurantBundleCache {
    private var restaurantBundle: C3RestaurantBundle? = null

    // Bounding box of the cached restaurants; lookups outside it miss the cache.
    private var bounds: RestaurantBounds? = null

    override fun getRestaurantBundle(coordinates: RestaurantCoordinates): C3RestaurantBundle? {
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val bounds = bounds
        if (bounds == null) return null

        val latitude = coordinates.latitude
        // Bounds are inclusive: with restaurants at (10, 20) and (12, 25), a lookup at (11, 22) or
        // (12, 25) hits, while (13, 22) returns null.
        if (bounds.minLatitude <= latitude && latitude <= bounds.maxLatitude) {
            val longitude = coordinates.longitude
            if (bounds.minLongitude <= longitude && longitude <= bounds.maxLongitude) {
                return restaurantBundle
            }
        }
        return null
    }

    override fun setRestaurantBundle(c3RestaurantBundle: C3RestaurantBundle) {
        val restaurants = c3RestaurantBundle.restaurants
        // An empty list leaves bounds null, so every later lookup misses even though the bundle is
        // stored; the check also keeps minOf/maxOf from throwing on a list with no elements.
        bounds = if (restaurants.isEmpty()) {
            null
        } else {
            RestaurantBounds(
                minLatitude = restaurants.minOf { it.latitude },
                maxLatitude = restaurants.maxOf { it.latitude },
                minLongitude = restaurants.minOf { it.longitude },
                maxLongitude = restaurants.maxOf { it.longitude },
            )
        }
        restaurantBundle = c3RestaurantBundle
    }

    override fun clearTheRestaurantBundle() {
        restaurantBundle = null
        bounds = null
    }
}
