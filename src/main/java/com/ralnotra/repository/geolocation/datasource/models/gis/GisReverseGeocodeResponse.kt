/*
 * Serializable reverse-geocode reply holding a required GisAddress list; count defaults to null
 * when absent.
 */
package com.ralnotra.repository.geolocation.datasource.models.gis

import kotlinx.serialization.Serializable

@Serializable
data class GisReverseGeocodeResponse(
    val count: Int? = null,
    val addressList: List<GisAddress>
)
