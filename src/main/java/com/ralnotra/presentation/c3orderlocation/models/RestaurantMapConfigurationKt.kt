/*
 * Converts a repository map configuration into the presentation model, passing center and zoom
 * through and rebuilding the viewport boundary from pairs.
 */
@file:JvmName("RestaurantMapConfigurationKt")

package com.ralnotra.presentation.c3orderlocation.models

import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.repository.restaurant.models.C3RestaurantMapConfiguration

fun C3RestaurantMapConfiguration.toPresentationModel(): RestaurantMapConfiguration {
    val mapCenter = mapCenter
    val zoomLevel = zoomLevel
    val maxZoomLevel = maxZoomLevel
    // A local copy lets the null check below smart-cast it.
    val viewPortBoundaries = viewPortBoundaries
    val viewPortBoundary = if (viewPortBoundaries != null) {
        // The first pair becomes northEast, the second southWest; each pair's first and second
        // fill the coordinate in order.
        val (northEast, southWest) = viewPortBoundaries
        RestaurantMapConfiguration.ViewPortBoundary(
            northEast = RestaurantCoordinates(northEast.first, northEast.second),
            southWest = RestaurantCoordinates(southWest.first, southWest.second)
        )
    } else null

    return RestaurantMapConfiguration(
        mapCenter = mapCenter,
        zoom = zoomLevel,
        maxZoom = maxZoomLevel,
        viewPortBoundary = viewPortBoundary
    )
}
