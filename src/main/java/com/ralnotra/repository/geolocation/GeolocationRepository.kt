/*
 * Declares four suspend lookups: two Google reverse-geocodes, one by a lat/lng string and one by
 * place id, and two GIS calls for reverse-geocoding and address search. Each returns a nullable
 * result and may throw KmmException.
 */
package com.ralnotra.repository.geolocation

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.repository.geolocation.datasource.models.google.LatLng

interface GeolocationRepository {
    @Throws(KmmException::class)
    suspend fun fetchReverseGeocodingWithLocation(latLngString: String): GeocodeResults?
    @Throws(KmmException::class)
    suspend fun fetchReverseGeocodingWithPlaceId(placeId: String): GeocodeResults?
    @Throws(KmmException::class)
    suspend fun gisReverseGeocoding(latLng: LatLng): GeocodeResults?
    @Throws(KmmException::class)
    suspend fun gisSearchAddressList(query: String): List<DeliverySearchAddressData>?
}
