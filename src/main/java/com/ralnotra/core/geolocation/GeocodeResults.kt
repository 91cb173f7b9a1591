/*
 * Serializable holder for one geocoding result: address strings, typed address components and
 * coordinates, plus a mutable nested result of the same type.
 */
package com.ralnotra.core.geolocation

import kotlinx.serialization.Serializable

@Serializable
data class GeocodeResults(
    val fullAddressRoadName: String? = null,
    val fullAddressLandLotNumber: String? = null,
    val addressComponents: List<GeocodeAddressComponents> = emptyList(),
    val formattedAddress: String? = null,
    val location: LatLng? = null,
    val placeId:String? = null,
    var initialGeocodeResult: GeocodeResults? = null
    ){
    @Serializable
    data class GeocodeAddressComponents(
        val longName: String? = null,
        val shortName: String? = null,
        val types: List<String> = emptyList()
    )
    /**
     * lat and lng have no defaults, so decoding fails when either is missing.
     */
    @Serializable
    data class LatLng(
        val lat:Double,
        val lng:Double
    )
}
