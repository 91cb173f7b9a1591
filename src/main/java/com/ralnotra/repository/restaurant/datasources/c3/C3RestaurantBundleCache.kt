/*
 * Declares a single-bundle cache for restaurants: callers look up a bundle by coordinates, replace
 * the whole bundle, or clear it.
 */
package com.ralnotra.repository.restaurant.datasources.c3

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.repository.restaurant.models.C3RestaurantBundle

interface C3RestaurantBundleCache {
    fun getRestaurantBundle(coordinates: RestaurantCoordinates): C3RestaurantBundle?
    fun setRestaurantBundle(c3RestaurantBundle: C3RestaurantBundle)
    fun clearTheRestaurantBundle()
}
