/*
 * Holds a map viewport's northeast and southwest corners, each read from a two-number array via
 * PairFromArraySerializer.
 */
package com.ralnotra.repository.restaurant.datasources.models

import kotlinx.serialization.Serializable

@Serializable
public data class RestaurantMapViewPort(
    @Serializable(with = PairFromArraySerializer::class) val northEast: Pair<Double, Double>,
    @Serializable(with = PairFromArraySerializer::class) val southWest: Pair<Double, Double>,
)
