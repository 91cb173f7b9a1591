package com.ralnotra.repository.geolocation.datasource.models.google

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply of the Google Geocoding API, which names its fields in snake case.
 */
@Serializable
data class GeolocationResponse(
    val results: List<Results> = emptyList(),
    val status: String? = null,
) {
    @Serializable
    data class Results(
        @SerialName("address_components") val addressComponents: List<AddressComponents> = emptyList(),
        @SerialName("formatted_address") val formattedAddress: String? = null,
        val geometry: Geometry? = null,
        @SerialName("place_id") val placeId: String? = null,
        @SerialName("plus_code") val plusCode: PlusCode? = null,
        val types: List<String> = emptyList(),
    )

    @Serializable
    data class AddressComponents(
        @SerialName("long_name") val longName: String? = null,
        @SerialName("short_name") val shortName: String? = null,
        val types: List<String> = emptyList(),
    )

    @Serializable
    data class Geometry(
        val location: LatLng? = null,
        @SerialName("location_type") val locationType: String? = null,
        val viewport: Viewport? = null,
    ) {
        @Serializable
        data class Viewport(
            val northeast: LatLng? = null,
            val southwest: LatLng? = null,
        )
    }

    @Serializable
    data class PlusCode(
        @SerialName("compound_code") val compoundCode: String? = null,
        @SerialName("global_code") val globalCode: String? = null,
    )
}
