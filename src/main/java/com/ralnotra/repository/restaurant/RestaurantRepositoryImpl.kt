/*
 * Serves restaurant data and screen settings by combining remote config flags, a network list of
 * restaurants, device location and time helpers. fetchRestaurants loads the list and its facility
 * filters into two in-memory caches. getRestaurants then adds open state, opening-hour ranges and
 * distance to each cached item. The nearby and closest queries build on that result. The caches
 * count as unloaded while they are empty, so the read methods fetch lazily on first use.
 */
package com.ralnotra.repository.restaurant

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.Location
import com.ralnotra.lib.location.LocationHandler
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.repository.restaurant.datasources.RestaurantNetworkDataSource
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.datasources.models.RestaurantsResponse
import com.ralnotra.repository.restaurant.models.KmpRestaurantFilter
import com.ralnotra.repository.restaurant.models.RestaurantMapConfiguration
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import com.ralnotra.repository.restaurant.utils.RestaurantDistanceHelper
import com.ralnotra.repository.restaurant.utils.RestaurantPlatformHelper
import com.ralnotra.repository.restaurant.utils.RestaurantTimeHelper

internal class RestaurantRepositoryImpl(
    private val remoteConfigDataSource: RestaurantRemoteConfigDataSource,
    private val networkDataSource: RestaurantNetworkDataSource,
    private val platformHelper: RestaurantPlatformHelper,
    private val distanceHelper: RestaurantDistanceHelper,
    private val timeHelper: RestaurantTimeHelper,
    private val marketState: MarketStateHolder,
    private val permissionHandler: PermissionHandler,
    private val locationHandler: LocationHandler
) : RestaurantRepository {

    /**
     * An empty list means "not loaded", so an empty network response is fetched again on every
     * read. clearRestaurantCache resets only this list.
     */
    internal var cachedRestaurants: List<RestaurantsResponse.RestaurantResponseItem> = emptyList()
    /**
     * Filled by fetchRestaurants or cacheRestaurantFilters. clearRestaurantCache leaves it
     * untouched.
     */
    internal var cachedFilters: List<KmpRestaurantFilter> = emptyList()

    override fun hidePoliticalBorderLines(): Boolean {
        return remoteConfigDataSource.hidePoliticalBorderLines
    }

    override fun showRestaurantDirectionButton(): Boolean {
        // The remote config stores "hide" flags, so this and the next three show methods return
        // the negated value.
        return !remoteConfigDataSource.shouldHideDirectionButton
    }

    override fun showRestaurantContactInfo(): Boolean {
        return !remoteConfigDataSource.shouldHideContact
    }

    override fun showRestaurantFacilities(): Boolean {
        return !remoteConfigDataSource.shouldHideFacilities
    }

    override fun showRestaurantOpenHours(): Boolean {
        return !remoteConfigDataSource.shouldHideOpenHours
    }

    override suspend fun getUserLocation(): Location? {
        return locationHandler.getDeviceLocation()
    }

    override fun isOrderEnabled(): Boolean {
        return remoteConfigDataSource.isOrderEnabled
    }

    override fun shouldShowTaxIdInfo(): Boolean {
        return remoteConfigDataSource.shouldShowTaxIdInfo()
    }

    override fun shouldDisplayMapSectionInHome(): Boolean {
        return remoteConfigDataSource.homeRestaurantMapEnabled
    }

    override fun getMapConfiguration(): RestaurantMapConfiguration {
        val latitude = remoteConfigDataSource.startingMapLatitude
        val longitude = remoteConfigDataSource.startingMapLongitude
        val mapViewport = remoteConfigDataSource.mapViewport

        // Both coordinates at 0.0 count as unset and give no initial viewport. A single zero does
        // not: (0.0, 12.5) still builds one.
        val configuration = RestaurantMapConfiguration(
            if (latitude != 0.0 || longitude != 0.0) {
                RestaurantMapConfiguration.InitialViewPort(
                    latitude,
                    longitude
                )
            } else {
                null
            },
            platformHelper.platformZoomLevel,
            platformHelper.maxPlatformZoomLevel,
            if (mapViewport != null)
                RestaurantMapConfiguration.ViewPortBoundaries(
                    mapViewport.northEast,
                    mapViewport.southWest
                ) else null
        )

        return configuration
    }

    override fun getPlatformZoomLevel(
        zoomDegree: Double?,
        zoomLevel: Double?
    ): Double? {
        return platformHelper.getPlatformZoomLevel(zoomDegree, zoomLevel)
    }

    override fun getRemoteConfigFilters(): List<String> {
        return remoteConfigDataSource.restaurantFilters
    }

    /**
     * The device location is read once per call and shared by every item. When it is null, each
     * distance is null instead of the call failing.
     */
    override suspend fun getRestaurants(): List<RestaurantWithOpenState> {
        // Fetch restaurants if cache is empty
        if (cachedRestaurants.isEmpty()) {
            fetchRestaurants()
        }

        val userLocation = locationHandler.getDeviceLocation()

        return cachedRestaurants.map { restaurant ->
            val openState = timeHelper.calculateOpenState(restaurant)
            val openingHoursRanges =
                timeHelper.convertOpeningHoursCategoriesToInstantTimeRanges(restaurant.openingHours)
            val distance = userLocation?.let {
                distanceHelper.getDistanceToRestaurant(it, restaurant)
            }

            RestaurantWithOpenState(
                restaurant,
                openState,
                distance,
                openingHoursRanges
            )
        }
    }

    /**
     * Returns null before any fetch when location is unavailable, so no network call happens in
     * that case. It yields the first MOP-enabled item that distanceHelper returns.
     */
    override suspend fun getClosestMopRestaurant(): RestaurantWithOpenState? {
        val userLocation = locationHandler.getDeviceLocation() ?: return null

        val restaurants = getRestaurants()
        val mopRestaurants = restaurants.filter { it.mopEnabled }
        val result = distanceHelper.getNearbyRestaurants(userLocation, mopRestaurants).firstOrNull()
        return result
    }

    override suspend fun getNearbyRestaurants(restaurantLimit: Int): List<RestaurantWithOpenState> {
        // The limit is applied with take after distanceHelper's selection. A negative
        // restaurantLimit makes take throw IllegalArgumentException.
        val userLocation = locationHandler.getDeviceLocation() ?: return emptyList()

        val restaurants = getRestaurants()
        val nearbyRestaurants =
            distanceHelper.getNearbyRestaurants(userLocation, restaurants).take(restaurantLimit)

        return nearbyRestaurants
    }

    override suspend fun getNearbyOpenRestaurants(): List<RestaurantWithOpenState> {
        // Both remote config values are read before the location check, so they are read even when
        // the method returns early.
        val nearbyRadius = remoteConfigDataSource.nearbyRestaurantRadius
        val filterClosedRestaurants = remoteConfigDataSource.filterClosedRestaurants()

        val userLocation = locationHandler.getDeviceLocation() ?: return emptyList()

        val restaurants = getRestaurants()
        val nearbyRestaurants =
            distanceHelper.getNearbyRestaurants(userLocation, restaurants, nearbyRadius)

        // Only the Closed state is dropped; every other open state is kept.
        val filteredRestaurants = if (filterClosedRestaurants) {
            // Filter out closed restaurants
            nearbyRestaurants.filter { it.openState != RestaurantWithOpenState.OpenState.Closed }
        } else {
            nearbyRestaurants
        }

        // The fixed cap of five applies after closed restaurants are removed. With eight nearby
        // and three closed, all five remaining are returned.
        return filteredRestaurants.take(5)
    }


    /**
     * Builds the same enriched item as getRestaurants, but for a single id. It uses the first
     * cached match, and the location is requested even when no match exists.
     */
    override suspend fun getRestaurantById(id: String): RestaurantWithOpenState? {
        if (cachedRestaurants.isEmpty()) {
            fetchRestaurants()
        }

        val userLocation = locationHandler.getDeviceLocation()

        val restaurant = cachedRestaurants.find { it.id == id }

        if (restaurant == null) {
            return null
        }

        val openState = timeHelper.calculateOpenState(restaurant)
        val openingHoursRanges =
            timeHelper.convertOpeningHoursCategoriesToInstantTimeRanges(restaurant.openingHours)
        val distance = userLocation?.let {
            distanceHelper.getDistanceToRestaurant(it, restaurant)
        }

        return RestaurantWithOpenState(
            restaurant,
            openState,
            distance,
            openingHoursRanges
        )
    }

    /**
     * Loading missing filters runs a full fetch, which also replaces cachedRestaurants.
     */
    override suspend fun getFilters(): List<KmpRestaurantFilter> {
        if (cachedFilters.isEmpty()) {
            fetchRestaurants()
        }
        return cachedFilters
    }

    /**
     * Both caches are assigned only after the network call returns. If that call throws, the
     * previous cache contents stay in place.
     */
    override suspend fun fetchRestaurants() {
        val shouldIncludeLabs = remoteConfigDataSource.shouldShowLabs
        val selectedMarket = marketState.selectedMarket
        val response = networkDataSource.getRestaurants(shouldIncludeLabs, selectedMarket)
        cachedRestaurants = response.restaurants
        // Facilities are sorted by name before mapping, so the filter order does not depend on the
        // response order.
        cachedFilters = response.facilities
            .sortedBy { it.name }
            .map { KmpRestaurantFilter.from(it) }
    }

    override fun clearRestaurantCache() {
        cachedRestaurants = emptyList()
    }

    override fun cacheRestaurantFilters(restaurantFilters: List<KmpRestaurantFilter>) {
        // Replaces the filters outright. A non-empty list here stops getFilters from fetching.
        cachedFilters = restaurantFilters
    }

    override suspend fun isLocationEnabled(): Boolean {
        return locationHandler.isLocationEnabled()
    }

    override suspend fun hasLocationPermission(): Boolean {
        // A permission missing from the status map counts as not granted.
        val locationPermission =
            permissionHandler.getCurrentPermissionsStatus()[AppPermission.Location] ?: false
        return locationPermission
    }
}
