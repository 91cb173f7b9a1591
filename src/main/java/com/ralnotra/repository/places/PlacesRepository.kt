/*
 * Defines the Places lookups: autocomplete suggestions for a typed query, and full details for a
 * chosen place ID.
 */
package com.ralnotra.repository.places

import com.ralnotra.core.geolocation.PlaceDetail
import com.ralnotra.core.geolocation.SearchAddressData

interface PlacesRepository {
    suspend fun findAutocompletePredictions(query: String): List<SearchAddressData>

    suspend fun getPlace(placeId: String): PlaceDetail
}
