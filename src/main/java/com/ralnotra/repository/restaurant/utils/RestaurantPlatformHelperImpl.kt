/*
 * Implements the zoom contract by returning zoomLevel unchanged, ignoring zoomDegree. The starting
 * and maximum levels are read from remote config on every property access.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource

public class RestaurantPlatformHelperImpl(
    private val remoteConfigDataSource: RestaurantRemoteConfigDataSource
) : RestaurantPlatformHelper {

    override fun getPlatformZoomLevel(zoomDegree: Double?, zoomLevel: Double?): Double? = zoomLevel

    override val platformZoomLevel: Double get() = remoteConfigDataSource.startingMapZoomLevel

    override val maxPlatformZoomLevel: Double get() = remoteConfigDataSource.maxZoomLevel
}
