/*
 * A serializable GIS address whose fields all default to null, so JSON missing any of them still
 * decodes.
 */
package com.ralnotra.repository.geolocation.datasource.models.gis

import kotlinx.serialization.Serializable

@Serializable
data class GisAddress(
    val fullAddressRoadName: String? = null,
    val fullAddressLandLotNumber: String? = null,
    val city: String? = null,
    val location: GisLocation? = null,
)
