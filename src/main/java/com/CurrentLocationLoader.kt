/*
 * Gets the device's current place and location from the view model's places API and passes both to
 * the view model. Without coarse-location permission it does nothing, and any failure is logged
 * rather than thrown.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel
import mcdonalds.core.extension.hasCoarseLocationPermission
import timber.log.Timber

class CurrentLocationLoader(
    private val viewModel: DeliveryAddressEditorViewModel
) {
    suspend fun load() {
        if (!viewModel.application.hasCoarseLocationPermission()) {
            return
        }
        try {
            val geocodeResults = viewModel.placesApi.findCurrentPlace()
            val latLng = viewModel.placesApi.findCurrentLocation()
            // Both lookups must succeed before applyGeocodeResult runs; if either throws, nothing
            // is applied.
            viewModel.applyGeocodeResult(
                geocodeResults,
                latLng
            )
        } catch (throwable: Throwable) {
            Timber.tag("MCDInspect").w("Failed to select current location")
        }
    }
}
