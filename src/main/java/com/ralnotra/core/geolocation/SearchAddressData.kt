/*
 * Carries an address search result with every field optional, plus a nested latitude/longitude
 * pair that PlaceDetail also uses.
 */
package com.ralnotra.core.geolocation

data class SearchAddressData(
    val placeId: String? = null,
    val addressName: String? = null,
    val addressDescription: String? = null,
    val city: String? = null,
    val location: LatLng? = null,
) {
    data class LatLng(
        val lat: Double,
        val lng:Double
    )
}
