/*
 * Serializable access token with its type and expiry time, kept as a kotlin.time Instant.
 */
package com.ralnotra.repository.geolocation.datasource.models.gis

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class GisToken(
    val accessToken: String,
    val tokenType: String,
    val expiresAt: Instant
)
