/*
 * Holds map display settings: an optional initial viewport, boundaries and centre, plus a zoom
 * level and a maximum zoom level.
 */
package com.ralnotra.repository.restaurant.models

import com.ralnotra.core.restaurant.models.RestaurantCoordinates

data class C3RestaurantMapConfiguration(
    val initialViewPort: RestaurantMapConfiguration.InitialViewPort?,
    val zoomLevel: Double,
    val maxZoomLevel: Double,
    val viewPortBoundaries: RestaurantMapConfiguration.ViewPortBoundaries?,
    val mapCenter: RestaurantCoordinates?
)
