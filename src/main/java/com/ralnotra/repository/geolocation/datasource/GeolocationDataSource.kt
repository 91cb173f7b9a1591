/*
 * Declares the remote geolocation lookups. A GIS access token is obtained from a token request,
 * and a token string is then passed to reverse-geocode a coordinate or to search free address
 * text. Two Google reverse-geocoding calls take an optional API key instead. All calls suspend and
 * return nullable responses.
 */
package com.ralnotra.repository.geolocation.datasource

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.geolocation.datasource.models.gis.GisAddressSearchResponse
import com.ralnotra.repository.geolocation.datasource.models.gis.GisReverseGeocodeResponse
import com.ralnotra.repository.geolocation.datasource.models.gis.GisTokenRequest
import com.ralnotra.repository.geolocation.datasource.models.gis.GisTokenResponse
import com.ralnotra.repository.geolocation.datasource.models.google.GeolocationResponse
import com.ralnotra.repository.geolocation.datasource.models.google.LatLng

interface GeolocationDataSource {

    suspend fun getAccessToken(tokenRequest: GisTokenRequest): GisTokenResponse?

    @Throws(KmmException::class)
    suspend fun reverseGeocode(latLng: LatLng, accessToken: String): GisReverseGeocodeResponse?

    @Throws(KmmException::class)
    suspend fun searchAddress(query: String, accessToken: String): GisAddressSearchResponse?

    // Google
    @Throws(KmmException::class)
    suspend fun reverseGeocodingWithLatLng(apiKey: String?, latLngString: String): GeolocationResponse?

    @Throws(KmmException::class)
    suspend fun reverseGeocodingWithPlaceId(apiKey: String?, placeId: String): GeolocationResponse?
}
