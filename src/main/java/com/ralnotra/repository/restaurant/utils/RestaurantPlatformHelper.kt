/*
 * Contract for turning a requested zoom into a platform zoom and exposing the start and maximum
 * levels.
 */
package com.ralnotra.repository.restaurant.utils

interface RestaurantPlatformHelper {
    fun getPlatformZoomLevel(zoomDegree: Double?, zoomLevel: Double?): Double?
    val platformZoomLevel: Double
    val maxPlatformZoomLevel: Double
}
