/*
 * Turns the repository's map configuration and the route parameters into the map setup the screen
 * uses. Route parameters take priority. The centre comes from the params when both latitude and
 * longitude are present, otherwise from the configuration's initial viewport, otherwise it is
 * null. Zoom comes from the params when given, otherwise from the configuration. Max zoom and the
 * viewport boundary always come from the configuration.
 */
package com.ralnotra.presentation.restaurantfinder.models

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.core.utils.ifAllNotNull

data class RestaurantMapConfiguration(
    val mapCenter: RestaurantCoordinates?,
    val zoom: Double,
    val maxZoom: Double,
    val viewPortBoundary: ViewPortBoundary?,
) {
    data class ViewPortBoundary(
        val northEast: RestaurantCoordinates,
        val southWest: RestaurantCoordinates
    )

    companion object {
        fun from(
            configuration: com.ralnotra.repository.restaurant.models.RestaurantMapConfiguration,
            params: Route.RestaurantFinder.Params
        ): RestaurantMapConfiguration {
            return RestaurantMapConfiguration(
                mapCenter = listOf(params.latitude, params.longitude)
                    .ifAllNotNull {
                        RestaurantCoordinates(
                            latitude = this[0],
                            longitude = this[1]
                        )
                    } ?: configuration.initialViewPort?.let { initialViewPort ->
                    RestaurantCoordinates(
                        latitude = initialViewPort.latitude,
                        longitude = initialViewPort.longitude
                    )
                },
                zoom = params.zoomLevel?.toDouble() ?: configuration.zoomLevel,
                maxZoom = configuration.maxZoomLevel,
                viewPortBoundary = configuration.viewPortBoundaries?.let { viewPortBoundaries ->
                    ViewPortBoundary(
                        northEast = RestaurantCoordinates(
                            latitude = viewPortBoundaries.northEast.first.toDouble(),
                            longitude = viewPortBoundaries.northEast.second.toDouble()
                        ),
                        southWest = RestaurantCoordinates(
                            latitude = viewPortBoundaries.southWest.first.toDouble(),
                            longitude = viewPortBoundaries.southWest.second.toDouble()
                        )
                    )
                }
            )
        }
    }
}
