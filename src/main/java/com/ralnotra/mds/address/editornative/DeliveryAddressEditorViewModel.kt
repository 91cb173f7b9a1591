/*
 * Holds the editor's state and turns launches, map moves and field edits into UiState values on a
 * StateFlow, which the activity observes as LiveData. Each place lookup path (Places id, geocoded
 * place id, map position, or GIS result) stores its result in selectedPlace and emits a map state.
 * confirmPlaceSelection then switches to AddressDetails, built from selectedPlace, editingAddress
 * and the entered addressElements. saveCurrentAddress fills defaults, orders the elements by
 * configured field order, and saves or updates through Delivery. Longer work runs in
 * viewModelScope under exceptionLogger, some of it through helper coroutine classes that are
 * handed this view model.
 */
package com.ralnotra.mds.address.editornative

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.order.Order
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ralnotra.core.geolocation.GeocodeRequest
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.mds.address.PlacesApi
import com.ralnotra.mds.address.field.FieldConfig
import com.ralnotra.mds.address.models.SelectedPlace
import com.ralnotra.mds.address.models.createSelectedPlace
import com.ralnotra.mds.address.models.getLatLng
import com.ralnotra.mds.address.models.isNotNull
import com.ralnotra.mds.address.models.toAddressElements
import com.ralnotra.mds.address.models.toLatLng
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.base.updateDelegate
import com.CurrentLocationLoader
import com.ralnotra.mds.config.delivery_addressFields
import com.ralnotra.mds.config.delivery_requiredPlaceFields
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.fieldAddressRemarks
import com.ralnotra.mds.getLocationProviderId
import com.ralnotra.mds.hasAddressComponentKeys
import com.ralnotra.mds.saveAddress
import com.ralnotra.mds.updateAddress
import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.getDelivery_addressProvider_defaultLocation
import mcdonalds.dataprovider.config.delivery_addressProvider_result
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View Model for the native delivery address editor
 */
@ExperimentalCoroutinesApi
internal class DeliveryAddressEditorViewModel(
    internal val order : Order,
    internal val delivery : Delivery,
    internal val placesApi: PlacesApi,
    private val config : ConfigurationManager,
    internal val application : Application,
    private val analytics: MDSAnalyticsViewModel
):AutoDisposeViewModel() {
    // Editing address details, null if adding address
    internal var editingAddress: MCMAddress? = null
    // Store selected map pin coordinates
    private var mapPinLatLng : LatLng?=null
    // Flag to indicate that current address editor instance was started with delivery
    // instructions editing.
    private var instructionsMode = false
    // Currently selected place.
    private var selectedPlace = SelectedPlace()
    // Address fields to be used in UI.
    // These are fetched from configuration.
    private val addressFields: List<FieldConfig> = config.delivery_addressFields
    /**
     * Keyed by Places place id. searchPlaceWithPlacesDetail checks it before asking placesApi.
     */
    internal val placeCache = HashMap<String,Place>()
    // Whether the selected place has been confirmed.
    private val placeConfirmedFlow = MutableStateFlow(false)
    /**
     * Converted once and shared, unlike uiState(), which builds a new LiveData on each call.
     */
    private val placeConfirmedLiveData = placeConfirmedFlow.asLiveData()
    /**
     * Emits whether the selected place has been confirmed.
     */
    val placeConfirmed: LiveData<Boolean> get() = placeConfirmedLiveData
    /**
     * Address elements entered by the user in the address form.
     */
    internal val addressElements: MutableMap<String, String> by lazy {
        // Values the user entered, keyed by field config id. buildAddressDetails passes this same
        // map as fieldValues, and saveCurrentAddress rewrites it in place.
        HashMap<String, String>()
    }
    private val uiStateFlow : MutableStateFlow<UiState> = MutableStateFlow(
        UiState.Loading)
    /**
     * Assigned only through setUiState within this file. Each assignment reaches the activity
     * through uiStateFlow.
     */
    private var uiState: UiState by uiStateFlow.updateDelegate()

    fun changePlace() {
        placeConfirmedFlow.value = false
        // Picks the first id available: from the Places place, then from the geocode result, then
        // from the edited address's locationId. With none available, only the confirmation is
        // reset and no lookup starts.
        val placeId = selectedPlace.place?.id
            ?: selectedPlace.results?.placeId
            ?: editingAddress?.locationId
        if (placeId != null) {
            viewModelScope.launch(exceptionLogger) {
                searchPlaceWithGeocode(placeId)
            }
        }
    }

    fun confirmPlaceSelection() {
        placeConfirmedFlow.value = true
        setUiState(
            buildAddressDetails()
        )
    }

    fun deleteAddress() {
        // Does nothing in add mode, because there is no editing address id to delete.
        editingAddress?.id?.let {
            viewModelScope.launch(exceptionLogger) {
                DeleteAddressCoroutine(this@DeliveryAddressEditorViewModel, it).run()
            }
        }
    }

    fun editAddress(id: String, instructionsMode: Boolean) {
        this.instructionsMode = instructionsMode
        // Loading is emitted before the load starts, so the activity disables the action button
        // and shows the spinner until the address arrives.
        setUiState(
            UiState.Loading
        )
        viewModelScope.launch(exceptionLogger) {
            LoadAddressCoroutine(this@DeliveryAddressEditorViewModel, id).run()
        }
    }

    fun buildAddressDetails(): UiState.AddressState.AddressDetails {
        // The address lines come from the selected place's elements when it has any, and otherwise
        // from the edited address's stored elements. The local name hides the field of the same
        // name; the field is still reached through this.addressElements.
        val autoFilledAddress = selectedPlace.toAddressElements()
        val addressElements = if (autoFilledAddress.isEmpty()) {
            editingAddress?.addressElements?: emptyMap()
        } else {
            autoFilledAddress
        }

        // Market components are merged after the address elements, so on a shared key the market
        // component's value is the one the line builders see.
        val marketAddressComponent = editingAddress?.addressMarketComponents?: emptyMap()

        val addressDetails = UiState.AddressState.AddressDetails(
            instructionsMode = instructionsMode,
            selectedPlace = selectedPlace,
            address = editingAddress,
            fieldConfigs = addressFields,
            fieldValues = this.addressElements,
            addressLine1 = delivery.addressLine1(
                addressElements + marketAddressComponent
            ),
            addressLine2 = delivery.addressLine2(
                addressElements + marketAddressComponent
            ),
            isAddressValid = addressFields.filter { it.required }.all {
                // Validity checks only the user-entered map, not the auto-filled elements. For
                // example, with required fields street and zip but only street entered, the result
                // is false. With no required fields, all returns true.
                !this.addressElements[it.id].isNullOrBlank()
            }
        )
        return addressDetails
    }

    /**
     * Picks the initial editor state from the launch arguments.
     */
    fun initFlow(
        addressId: String?,
        placeId: String?,
        instructionsMode: Boolean,
        skipMapMode: Boolean,
        selectedAddress: GeocodeResults?
    ){
        // Priority is: an existing address id, then skip-map with a GIS result, then a Places id,
        // then picking on the map. Only the first two mark the place as already confirmed.
        if (addressId != null) {
            placeConfirmedFlow.value = true
            editAddress(addressId, instructionsMode)
        } else {
            if (skipMapMode){
                placeConfirmedFlow.value = true
                selectedPlace = createSelectedPlace(selectedAddress)
                setUiState(buildAddressDetails())
            } else {
                if (placeId != null){
                    selectPlaceById(placeId)
                } else{
                    selectPlaceOnMap()
                }
            }
        }
    }


    internal fun setUiState(newState: UiState) {
        uiState = newState
    }

    /**
     * Both marker handlers show PlaceLoading at the new position first. This one resolves the
     * position through ResolveCurrentPlaceCoroutine, while the GeoCode variant below uses
     * GeocodeLocationCoroutine.
     */
    fun onMarkerPositionChanged(latLng: LatLng) {
        setUiState(
            UiState.MapState.PlaceLoading(
                latLng
            )
        )

        viewModelScope.launch(exceptionLogger) {
            ResolveCurrentPlaceCoroutine(this@DeliveryAddressEditorViewModel, latLng).run()
        }
    }

    fun onMarkerPositionChangedGeoCode(latLng: LatLng) {
        setUiState(
            UiState.MapState.PlaceLoading(
                latLng
            )
        )

        viewModelScope.launch(exceptionLogger) {
            GeocodeLocationCoroutine(this@DeliveryAddressEditorViewModel, latLng).run()
        }
    }

    /**
     * Saves current address editor state values in delivery API.
     *
     */
    fun saveCurrentAddress() {
        val address = editingAddress
        // A default is filled in only when the key is absent. A key already present, even with a
        // blank value, keeps its value.
        addressFields.filter { it.config?.default != null }.forEach {
            val defaultValue = it.config?.default
            if (addressElements[it.id] == null && defaultValue != null) {
                addressElements[it.id] = defaultValue
            }
        }
        val reOrderedAddressElements = LinkedHashMap<String, String>()
        // The outer loop over configured fields sets the order, and keys with no configured field
        // are left out. For example, entries {zip, street, other} with fields [street, zip] become
        // {street, zip}.
        addressFields.forEach { addressField ->
            addressElements.forEach { (key, value) ->
                if (addressField.id == key) {
                    reOrderedAddressElements[key] = value
                }
            }
        }
        // The same map instance is cleared and refilled, so anything still holding it sees the
        // reordered values.
        addressElements.clear()
        addressElements.putAll(reOrderedAddressElements)

        val locationProviderId = getLocationProviderId(config)
        // There are four cases. A new address with a selected place is saved, which also sends
        // analytics. An existing address with a selected place is updated from that place. An
        // existing address with no selected place is updated from its own data. Any other case
        // yields null.
        val savedAddress = if (address == null && selectedPlace.isNotNull()) {
            delivery.saveAddress(
                selectedPlace,
                mapPinLatLng,
                addressElements,
                locationProviderId
            )?.also { saved ->
                if (saved.fieldAddressRemarks.isNullOrBlank().not()) {
                    analytics.addDeliveryInstructions()
                }

                analytics.trackAddAddressDone()
            }
        } else if (address != null && selectedPlace.isNotNull()) {
            delivery.updateAddress(
                address.id,
                selectedPlace,
                mapPinLatLng,
                addressElements,
                locationProviderId
            )
        } else if (address != null) {
            delivery.updateAddress(
                address.id,
                address,
                mapPinLatLng,
                addressElements,
                locationProviderId
            )
        } else {
            null
        }
        // Only a non-null result selects the address and emits AddressSaved, which the activity
        // turns into a result and finish. A null result leaves the current state unchanged.
        savedAddress?.also {
            delivery.selectAddress(it.id)
            setUiState(UiState.AddressState.AddressSaved(it.id))
        }
    }


    /**
     * The map pin's top in pixels, relative to its parent, as the last layout pass placed it.
     */
    internal var pinTop: Int = 0
        /**
         * Written only through updatePinLocation, which the activity's global layout listener
         * calls.
         */
        private set

    fun updatePinLocation(top: Int) {
        pinTop = top
    }

    /**
     * The stored pin position is passed to both saveAddress and updateAddress.
     */
    fun saveMapPinLatLng(latLng: LatLng) {
        this.mapPinLatLng = latLng
    }
    /**
     * Select place by using places API place identifier.
     * @param placeId Place API place identifier.
     * @param showLoadingAnimation sets the ui state to Loading before the lookup when true.
     */
    fun selectPlaceById(placeId: String, showLoadingAnimation: Boolean = true) {
        // When showLoadingAnimation is false, the previous state stays on screen while the lookup
        // runs.
        if (showLoadingAnimation) {
            setUiState(UiState.Loading)
        }
        viewModelScope.launch(exceptionLogger) {
            searchPlaceWithPlacesDetail(placeId)
        }
    }

    fun selectPlaceOnMap() {
        // Opens the map at the default location from configuration, with no place selected yet.
        setUiState(
            UiState.MapState.SelectOnMap(
                config.getDelivery_addressProvider_defaultLocation()
            )
        )
    }

    internal fun uiState(): LiveData<UiState> {
        // Each call returns a separate LiveData over the same state flow.
        return uiStateFlow.asLiveData()
    }

    /**
     * Updates one address element key/value pair and sets
     * ui state to reflect this change
     */
    fun updateAddressMarketComponent(id: String, value: String) {
        // Writes into the entered elements, not into the address's market components, and then
        // rebuilds the details state so that lines and validity follow the edit.
        addressElements[id] = value
        setUiState(
            buildAddressDetails()
        )
    }

    fun useMyLocation() {
        // The activity calls this after location permission is granted.
        viewModelScope.launch(exceptionLogger) {
            CurrentLocationLoader(this@DeliveryAddressEditorViewModel).load()
        }
    }

    /**
     * Resolves the place id to a location and geocodes that location again
     * to get the address details.
     */
    internal suspend fun searchPlaceWithGeocode(placeId: String) {
        // Two lookups are made. The place id is first resolved to a location, and that location is
        // then reverse geocoded for its address components. If either lookup returns nothing, the
        // state becomes an Error.
        val initialResult = placesApi.getResultsFromGeolocation(
            GeocodeRequest.GoogleLocationByPlaceId(placeId)
        )
        val latLng = initialResult?.toLatLng()
        if (initialResult == null || latLng == null) {
            setUiState(UiState.Error(Exception("Could not find location")))
            return
        }
        val results = placesApi.getResultsFromGeolocation(
            GeocodeRequest.GoogleLocationByLatLng(latLng.latitude, latLng.longitude)
        )
        Timber.d("currentLocation test: 2 $results")
        if (results != null) {
            // When the provider result setting equals geocode_double, the first result is attached
            // to the second, so both travel on into the selected place.
            if (config.delivery_addressProvider_result == "geocode_double") {
                results.initialGeocodeResult = initialResult
            }
            applyGeocodeResult(results, latLng)
        } else {
            setUiState(UiState.Error(Exception("Could not find location")))
        }
    }

    /**
     * Looks up the place details, from the cache if available. Places missing
     * required address components are resolved again from their location.
     */
    internal suspend fun searchPlaceWithPlacesDetail(placeId: String) {
        try {
            // A cached place avoids the Places request. Any Throwable from the lookup becomes an
            // Error state.
            val place: Place = placeCache[placeId] ?: placesApi.getPlace(placeId)
            val location = place.location
            // A place that lacks required components but has a location is resolved again as if
            // the pin had moved there. A place lacking both goes on to applyPlaceSelection, which
            // reports RequiredFieldsMissing with a null location.
            if (!place.hasAddressComponentKeys(config.delivery_requiredPlaceFields) && location != null) {
                onMarkerPositionChanged(location)
            } else {
                applyPlaceSelection(place)
            }
        } catch (e: Throwable) {
            setUiState(UiState.Error(e))
        }
    }

    internal fun applyPlaceSelection(place: Place) {
        val location = place.location
        // A place is accepted only with every required component and a location. Otherwise
        // RequiredFieldsMissing keeps the raw place, and selectedPlace stays as it was.
        if (place.hasAddressComponentKeys(config.delivery_requiredPlaceFields)
            && location != null
        ) {
            selectedPlace = createSelectedPlace(place = place)
            val addressElements = selectedPlace.toAddressElements()
            setUiState(
                UiState.MapState.PlaceSelected(
                    location,
                    selectedPlace,
                    delivery.addressLine1(addressElements),
                    delivery.addressLine2(addressElements),
                    null
                )
            )
        } else {
            setUiState(
                UiState.MapState.RequiredFieldsMissing(
                    location,
                    place,
                    null
                )
            )
        }
    }

    internal fun applyGeocodeResult(results: GeocodeResults, placeSearchLatLng:LatLng?) {
        val states =
            if (results.hasAddressComponentKeys(config.delivery_requiredPlaceFields) && placeSearchLatLng!= null
            ) {

                selectedPlace = createSelectedPlace(results)
                val addressElements = selectedPlace.toAddressElements()

                UiState.MapState.PlaceSelectedWithGeoCode(
                    selectedPlace.getLatLng(),
                    selectedPlace,
                    delivery.addressLine1(addressElements),
                    delivery.addressLine2(addressElements),
                    null
                )
            } else {
                // selectedPlace is not replaced here; the searched coordinates are shown.
                UiState.MapState.RequiredFieldsMissing(
                    placeSearchLatLng,
                    null,
                    null
                )
            }
        setUiState(
            states
        )
    }
}
