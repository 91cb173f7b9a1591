package com.ralnotra.repository.geolocation.datasource.models.google

import kotlinx.serialization.Serializable

/**
 * A coordinate pair in decimal degrees.
 */
@Serializable
data class LatLng(
    val lat: Double,
    val lng: Double
)
