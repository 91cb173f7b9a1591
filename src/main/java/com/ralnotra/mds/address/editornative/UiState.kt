/*
 * Models every screen state of the native address editor as one sealed hierarchy, so a when over
 * UiState can be checked for exhaustiveness across loading, error, map and address branches. Map
 * states share a nullable location. Address states compute delete and next availability from
 * AddressDetails, and every other address state answers false.
 */
package com.ralnotra.mds.address.editornative

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ralnotra.mds.address.field.FieldConfig
import com.ralnotra.mds.address.models.SelectedPlace
import com.ralnotra.mds.address.models.getLatLng
import com.ralnotra.mds.base.latLng

/*
 * Defines the states of the native address editor screen.
 */
internal sealed interface UiState {
    object Loading : UiState

    data class Error(val th: Throwable) : UiState

    sealed interface MapState : UiState {
        /**
         * Nullable because the place-selected and missing-field states may lack a coordinate,
         * while SelectOnMap, PlaceLoading and PlaceNotFound always carry one.
         */
        val location: LatLng?

        data class SelectOnMap(override val location: LatLng) : MapState
        data class PlaceSelected(
            override val location: LatLng?,
            val selectedPlace: SelectedPlace,
            val addressLine1: String,
            val addressLine2: String,
            val targetLocation: LatLng? = null,
        ) : MapState

        /**
         * Holds the same fields as PlaceSelected, so only the type tells the two states apart.
         */
        data class PlaceSelectedWithGeoCode(
            override val location: LatLng?,
            val selectedPlace: SelectedPlace,
            val addressLine1: String,
            val addressLine2: String,
            val targetLocation: LatLng? = null,
        ) : MapState

        data class PlaceLoading(override val location: LatLng) : MapState
        data class PlaceNotFound(override val location: LatLng) : MapState
        data class RequiredFieldsMissing(
            override val location: LatLng?,
            val selectedPlace: Place? = null,
            val targetLocation: LatLng? = null,
        ) : MapState
    }

    sealed interface AddressState : UiState {
        /**
         * True only for AddressDetails outside instructions mode with a non-null address. For
         * example, instructionsMode false with an address gives true.
         */
        val isDeleteEnabled: Boolean
            get() = (this as? AddressDetails)?.let {
                !it.instructionsMode && it.address != null
            } ?: false

        /**
         * Mirrors isAddressValid, which defaults to false, so a freshly built AddressDetails
         * disables next.
         */
        val isNextEnabled: Boolean
            get() = (this as? AddressDetails)?.let {
                it.isAddressValid
            } ?: false

        data class AddressDetails(
            val instructionsMode: Boolean,
            val selectedPlace: SelectedPlace? = null,
            val address: MCMAddress? = null,
            val fieldConfigs: List<FieldConfig>,
            val fieldValues: Map<String, String>,
            val addressLine1: String,
            val addressLine2: String,
            val isAddressValid: Boolean = false,
        ) : AddressState {
            /**
             * Prefers the selected place's coordinate, then the address's, and falls back to 0.0,
             * 0.0 when both are null, so it never returns null.
             */
            fun location(): LatLng =
                selectedPlace?.getLatLng() ?: address?.latLng ?: LatLng(0.0, 0.0)
        }

        object AddressNotFoundError : AddressState
        object AddressDeleted : AddressState
        data class AddressSaved(val addressId: String) : AddressState
    }
}
