package com.ralnotra.mds.address.provider

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.mds.address.PlacesApi
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.ordering.address.uistate.LocationState
import com.ralnotra.ordering.address.uistate.UiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.ConfigurationManager

/**
 * Address-search state holder; state starts as EmptySearch(Loading) until a place lookup or search
 * updates it.
 */
@ExperimentalCoroutinesApi
class AddressProviderViewModel constructor(
    private val context: Application,
    private val placesApi: PlacesApi,
    private val crashlytics: Crashlytics,
    private val characterCountThreshold: Int,
    private val config: ConfigurationManager
) : ViewModel() {

    private val uiStateFlow = MutableStateFlow<UiState>(UiState.EmptySearch(LocationState.Loading))

    /**
     * asLiveData builds a new LiveData over the same flow on each call, so observers should call
     * this once and keep the result.
     */
    internal fun uiState(): LiveData<UiState> = uiStateFlow.asLiveData()

    private var searchJob: Job? = null
    internal var currentPlace: GeocodeResults? = null
    internal var gisPlace: GeocodeResults? = null
    var lastQueryLength = 0
        private set

    /**
     * Loading is published before the lookup starts; a null result re-enters this method through
     * upsertCurrentPlace, so the lookup repeats until a place arrives.
     */
    fun findAndUpdateCurrentPlace() = uiStateFlow.update { UiState.EmptySearch(LocationState.Loading) }
        .also {
            viewModelScope.launch(exceptionLogger) {
                upsertCurrentPlace(placesApi.findCurrentPlace())
            }
        }

    fun generateNewToken() {
        placesApi.generateNewToken()
    }

    fun onLocationPermissionDenied() = uiStateFlow.update { UiState.EmptySearch(LocationState.PermissionDeniedByUser) }

    fun search(query: String, isGisApiEnabled: Boolean = false) {
        // Cancelling the previous job keeps results from an older query from overwriting a newer
        // one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val queryLength = query.length
            // Growth since the previous call, negative when characters are deleted. With threshold
            // 2, "ab" then "abcde" gives 3 and searches; typing one character at a time gives 1
            // and does not.
            val updatedQueryLength = queryLength - lastQueryLength
            lastQueryLength = queryLength

            // An empty query resets to EmptySearch(Done) and never calls the API.
            if (queryLength == 0) {
                uiStateFlow.update { UiState.EmptySearch(LocationState.Done) }
            } else {
                // The query text is stored on every call, even when no API search follows.
                uiStateFlow.update { it.setSearchQuery(query) }

                // Only the first character or a jump larger than the threshold, such as a paste,
                // triggers an API call.
                if (updatedQueryLength > characterCountThreshold || queryLength == 1) {
                    val places = placesApi.autocompleteSearch(query)
                    val mappedPlaces = if (isGisApiEnabled) {
                        mapToResultsWithPriority(
                            gisPlaces = gisPlace,
                            places = places
                        )
                    } else {
                        places
                    }
                    lastQueryLength = queryLength

                    // An empty result list is shown as a search error, not as an empty list.
                    if (mappedPlaces.isNotEmpty()) {
                        uiStateFlow.update { it.setPlaces(mappedPlaces) }
                    } else {
                        uiStateFlow.update { UiState.Error(ErrorSource.SEARCH_PLACES_API) }
                    }
                }
            }
        }
    }

    fun upsertCurrentPlace(
        currentPlace: GeocodeResults?
    ) {
        if (currentPlace != null) {
            val state = try {
                this.currentPlace = currentPlace

                LocationState.AddressFoundState(currentPlace)
            } catch (exception: Throwable) {
                LocationState.Error
            }
            uiStateFlow.update {
                UiState.EmptySearch(state)
            }
        } else {
            // Null does not clear the current place; it starts a fresh lookup.
            findAndUpdateCurrentPlace()
        }
    }
}
