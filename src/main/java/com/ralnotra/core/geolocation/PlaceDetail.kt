/*
 * Holds one resolved place: its identifier, names, address, optional city and coordinates.
 */
package com.ralnotra.core.geolocation

data class PlaceDetail(
    val placeId: String,
    val displayName: String,
    val formattedAddress: String,
    val city: String?,
    val location: SearchAddressData.LatLng?

)
