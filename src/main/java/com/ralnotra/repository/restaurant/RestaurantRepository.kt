/*
 * Declares the contract for the restaurant finder. It covers fetching and listing restaurants with
 * their open state, nearby and closest lookups, location checks, map and filter configuration, and
 * display flags. Most lookups are nullable, so callers must handle a missing list or restaurant.
 */
package com.ralnotra.repository.restaurant

import com.ralnotra.core.models.Location
import com.ralnotra.repository.restaurant.models.KmpRestaurantFilter
import com.ralnotra.repository.restaurant.models.RestaurantMapConfiguration
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState

interface RestaurantRepository {

    /**
     * Returns Unit, so fetched data reaches callers only through other members.
     */
    suspend fun fetchRestaurants()

    suspend fun getRestaurants() : List<RestaurantWithOpenState>?

    suspend fun getClosestMopRestaurant() : RestaurantWithOpenState?

    suspend fun getRestaurantById(id: String) : RestaurantWithOpenState?

    suspend fun hasLocationPermission(): Boolean?

    suspend fun isLocationEnabled(): Boolean?

    fun hidePoliticalBorderLines(): Boolean

    /**
     * Uses a limit of 3 when the caller passes none.
     */
    suspend fun getNearbyRestaurants(restaurantLimit : Int = 3) : List<RestaurantWithOpenState>?

    fun showRestaurantDirectionButton(): Boolean

    fun showRestaurantOpenHours(): Boolean

    fun showRestaurantContactInfo(): Boolean

    fun showRestaurantFacilities(): Boolean

    fun shouldDisplayMapSectionInHome(): Boolean

    fun shouldShowTaxIdInfo(): Boolean

    suspend fun getUserLocation(): Location?

    fun clearRestaurantCache()

    fun getMapConfiguration(): RestaurantMapConfiguration

    suspend fun getFilters(): List<KmpRestaurantFilter>

    fun getRemoteConfigFilters(): List<String>

    fun cacheRestaurantFilters(restaurantFilters: List<KmpRestaurantFilter>)

    /**
     * Both inputs and the result are nullable, so a caller must handle getting no zoom level back.
     */
    fun getPlatformZoomLevel(zoomDegree : Double?, zoomLevel: Double?): Double?

    suspend fun getNearbyOpenRestaurants(): List<RestaurantWithOpenState>?
    fun isOrderEnabled(): Boolean
}
