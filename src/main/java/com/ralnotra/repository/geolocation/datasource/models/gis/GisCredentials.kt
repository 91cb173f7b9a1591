package com.ralnotra.repository.geolocation.datasource.models.gis

/**
 * Client credentials for GIS access
 */
data class GisCredentials(
    val clientId: String,
    val clientSecret: String
)
