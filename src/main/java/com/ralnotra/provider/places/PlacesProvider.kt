package com.ralnotra.provider.places

import com.ralnotra.core.geolocation.PlaceDetail
import com.ralnotra.core.geolocation.SearchAddressData

/**
 * PlacesLibraryImpl calls initialize only while isInitialized returns false, so isInitialized must
 * report true after initialize succeeds.
 */
interface PlacesProvider {
    /**
     * Initializes the provider with the given API key.
     */
    fun initialize(apiKey: String?)

    fun deInitialize()

    /**
     * Useful to know if initialize was called previously or not.
     */
    fun isInitialized(): Boolean

    suspend fun findAutocompletePredictions(
        query: String,
        countries: List<String>,
        isSessionTokenRequired: Boolean
    ): List<SearchAddressData>

    suspend fun getPlace(placeId: String): PlaceDetail
}
