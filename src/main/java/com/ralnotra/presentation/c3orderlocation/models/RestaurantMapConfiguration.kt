/*
 * Describes how a restaurant map is shown: optional center, zoom and max zoom, and an optional
 * corner-bounded viewport.
 */
package com.ralnotra.presentation.c3orderlocation.models

import com.ralnotra.core.restaurant.models.RestaurantCoordinates

data class RestaurantMapConfiguration(
    val mapCenter: RestaurantCoordinates?,
    val zoom: Double,
    val maxZoom: Double,
    val viewPortBoundary: ViewPortBoundary?
) {
    data class ViewPortBoundary(
        val northEast: RestaurantCoordinates,
        val southWest: RestaurantCoordinates
    )
}
