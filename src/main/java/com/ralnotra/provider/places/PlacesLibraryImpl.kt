/*
 * Implements PlacesLibrary by passing each call through to an injected PlacesProvider, adding only
 * a guard around initialization.
 */
package com.ralnotra.provider.places

import com.ralnotra.core.geolocation.PlaceDetail
import com.ralnotra.core.geolocation.SearchAddressData
import com.ralnotra.lib.places.PlacesLibrary

class PlacesLibraryImpl(private val placesProvider: PlacesProvider) : PlacesLibrary {

    override suspend fun initialize(apiKey: String?) {
        // Initialization is skipped when the provider already reports itself initialized, so
        // repeated calls do not re-initialize it with another key.
        if (!placesProvider.isInitialized()) {
            placesProvider.initialize(apiKey)
        }
    }

    /**
     * Calls through with no isInitialized check, unlike initialize.
     */
    override suspend fun deInitialize() {
        placesProvider.deInitialize()
    }

    override suspend fun findAutocompletePredictions(
        query: String,
        countries: List<String>,
        isSessionTokenRequired: Boolean
    ): List<SearchAddressData> {
        return placesProvider.findAutocompletePredictions(query, countries, isSessionTokenRequired)
    }

    override suspend fun getPlace(placeId: String): PlaceDetail {
        return placesProvider.getPlace(placeId)
    }

    override fun isInitialized(): Boolean {
        return placesProvider.isInitialized()
    }
}
