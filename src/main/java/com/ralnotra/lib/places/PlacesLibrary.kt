/*
 * Declares a place search service: initialize it with an optional API key, then query address
 * predictions limited to given countries or fetch one place's details; deInitialize tears it down
 * again.
 */
package com.ralnotra.lib.places

import com.ralnotra.core.geolocation.PlaceDetail
import com.ralnotra.core.geolocation.SearchAddressData

public interface PlacesLibrary {

    public suspend fun initialize(apiKey: String?)

    public suspend fun findAutocompletePredictions(
        query: String,
        countries: List<String>,
        isSessionTokenRequired: Boolean,
    ): List<SearchAddressData>

    public suspend fun getPlace(placeId: String): PlaceDetail

    public fun isInitialized(): Boolean

    public suspend fun deInitialize()
}
