package com.ralnotra.repository.restaurant.datasources.c3

/**
 * The bounding box of the cached restaurants, edges included.
 */
internal data class RestaurantBounds(
    val minLatitude: Double,
    val maxLatitude: Double,
    val minLongitude: Double,
    val maxLongitude: Double,
)
