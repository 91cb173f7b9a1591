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
import com.FindCurrentPlaceLambda
import com.searchAddresses
import kotlinx.coroutines.CoroutineScope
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
    internal val context: Application,
    internal val placesApi: PlacesApi,
    internal val crashlytics: Crashlytics,
    internal val minQueryLength: Int,
    internal val config: ConfigurationManager
) : ViewModel() {

    internal val uiStateFlow = MutableStateFlow<UiState>(UiState.EmptySearch(LocationState.Loading))

    /**
     * asLiveData builds a new LiveData over the same flow on each call, so observers should call
     * this once and keep the result.
     */
    internal fun uiState(): LiveData<UiState> = uiStateFlow.asLiveData()

    internal var currentPlace: GeocodeResults? = null
    internal var gisPlace: GeocodeResults? = null
    var lastQueryLength = 0
        internal set

    private var searchJob: Job? = null

    /**
     * Loading is published before the lookup starts. Without the coarse location permission no
     * lookup is made; the place comes from GIS geolocation when GIS address selection is on, else
     * from the current location. A found place becomes the current place; a denied permission or a
     * failed lookup is shown as such, and the previous place is kept.
     */
    fun findAndUpdateCurrentPlace() {
        uiStateFlow.update { UiState.EmptySearch(LocationState.Loading) }
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(exceptionLogger, block = FindCurrentPlaceLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun generateNewToken() {
        placesApi.generateNewToken()
    }

    fun onLocationPermissionDenied() = uiStateFlow.update { UiState.EmptySearch(LocationState.PermissionDeniedByUser) }

    /**
     * An empty query shows the current place again; a query shorter than the minimum does
     * nothing; a longer one searches through GIS or Places autocomplete.
     */
    fun search(query: String, isGisApiEnabled: Boolean = false) {
        if (query.isEmpty()) {
            searchJob?.cancel()
            upsertCurrentPlace(currentPlace)
        } else if (query.length >= minQueryLength) {
            searchJob?.cancel()
            searchJob = viewModelScope.launch(exceptionLogger) { searchAddresses(isGisApiEnabled, query) }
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
