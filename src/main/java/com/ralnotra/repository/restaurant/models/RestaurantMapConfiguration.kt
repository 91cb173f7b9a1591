/*
 * Holds the restaurant map settings: an optional starting center, two zoom levels and optional
 * corner bounds.
 */
package com.ralnotra.repository.restaurant.models

data class RestaurantMapConfiguration(
    val initialViewPort: InitialViewPort?,
    val zoomLevel: Double,
    val maxZoomLevel: Double,
    val viewPortBoundaries: ViewPortBoundaries?,
) {
    data class InitialViewPort(
        val latitude: Double,
        val longitude: Double,
    )

    /**
     * Each corner is a plain Pair of two Doubles.
     */
    data class ViewPortBoundaries(
        val northEast: Pair<Double, Double>,
        val southWest: Pair<Double, Double>,
    )
}
