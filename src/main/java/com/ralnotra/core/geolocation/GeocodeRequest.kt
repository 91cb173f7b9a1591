/*
 * Closed set of geocode request kinds, looked up by coordinates or place id, so a when over them
 * needs no else branch.
 */
package com.ralnotra.core.geolocation

sealed interface GeocodeRequest {
    data class GoogleLocationByLatLng(val lat: Double, val lng: Double) : GeocodeRequest
    data class GoogleLocationByPlaceId(val placeId: String) : GeocodeRequest
    data class GisLocationByLatLng(val lat: Double, val lng: Double) : GeocodeRequest
}
