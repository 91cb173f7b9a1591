package com.ralnotra.repository.geolocation.datasource.models.gis

import kotlinx.serialization.Serializable

/**
 * A GIS access token; expiresIn is its lifetime in seconds.
 */
@Serializable
data class GisTokenResponse(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Long
)
