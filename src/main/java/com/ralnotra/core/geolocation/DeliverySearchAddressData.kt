/*
 * Serializable record of one delivery address search result; each field is nullable and defaults
 * to null, so partial results can be built.
 */
package com.ralnotra.core.geolocation

import kotlinx.serialization.Serializable

@Serializable
data class DeliverySearchAddressData(
    val placeId: String? = null,
    val addressName: String? = null,
    val addressDescription: String? = null,
    val city: String? = null,
    val location: LatLng? = null
) {
    /**
     * Coordinates are serialized with the address, and both lat and lng are required.
     */
    @Serializable
    data class LatLng(
        val lat: Double,
        val lng: Double
    )
}
