package com.ralnotra.repository.geolocation.datasource.models.gis

import kotlinx.serialization.Serializable

/**
 * The client-credentials request for a GIS access token.
 */
@Serializable
data class GisTokenRequest(
    val clientId: String,
    val clientSecret: String,
    val grantType: String,
    val scope: String
)
