package com.ralnotra.repository.places

import com.ralnotra.core.geolocation.PlaceDetail
import com.ralnotra.core.geolocation.SearchAddressData
import com.ralnotra.lib.places.PlacesLibrary
import com.ralnotra.repository.places.consts.PlacesRepositoryConsts

/**
 * Implementation of PlacesRepository backed by [PlacesLibrary].
 *
 * Applies the remotely configured country filter and session token setting.
 * Throws [IllegalArgumentException] when the Places SDK is not initialized.
 */
class PlacesRepositoryImpl(
    private val placesLibrary: PlacesLibrary,
    private val placesRemoteConfig: PlacesRemoteConfig,
) : PlacesRepository {

    override suspend fun findAutocompletePredictions(query: String): List<SearchAddressData> {
        // require throws IllegalArgumentException with this message before any library call is
        // made.
        require(placesLibrary.isInitialized()) {
            PlacesRepositoryConsts.Error.PLACES_INITIALIZATION_ERROR
        }

        // Config is read again on every call, so the country filter and session token flag follow
        // the current remote values.
        return placesLibrary.findAutocompletePredictions(
            query = query,
            countries = placesRemoteConfig.filterCountries,
            isSessionTokenRequired = placesRemoteConfig.isSessionTokenRequired,
        )
    }

    override suspend fun getPlace(placeId: String): PlaceDetail {
        // Same precondition as autocomplete, so getPlace is never reached on an uninitialized
        // library.
        require(placesLibrary.isInitialized()) {
            PlacesRepositoryConsts.Error.PLACES_INITIALIZATION_ERROR
        }
        return placesLibrary.getPlace(placeId)
    }
}
