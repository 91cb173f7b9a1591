/*
 * Serializable holder that pairs a count with a list of GisAddress entries.
 */
package com.ralnotra.repository.geolocation.datasource.models.gis

import kotlinx.serialization.Serializable

@Serializable
data class GisAddressSearchResponse(
    val count: Int,
    val addressList: List<GisAddress>
)
