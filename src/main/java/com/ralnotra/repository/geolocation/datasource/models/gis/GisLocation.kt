/*
 * Serializable pair of Double coordinates, stored as the fields lat and long.
 */
package com.ralnotra.repository.geolocation.datasource.models.gis

import kotlinx.serialization.Serializable

@Serializable
data class GisLocation(
    val lat: Double,
    val long: Double
)
