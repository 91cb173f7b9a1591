/*
 * Models the outcome of a device-location lookup: a found geocode result, an error, loading, or
 * one of two permission-denied cases.
 */
package com.ralnotra.ordering.address.uistate

import com.ralnotra.core.geolocation.GeocodeResults

sealed class LocationState {
    data class AddressFoundState(val result: GeocodeResults) : LocationState()
    object Error : LocationState()
    object Loading : LocationState()
    object PermissionDenied : LocationState()
    object PermissionDeniedByUser : LocationState()
}
