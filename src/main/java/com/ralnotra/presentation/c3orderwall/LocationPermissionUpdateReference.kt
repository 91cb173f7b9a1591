/*
 * Lets a location-permission update be dispatched by invoking this object like a suspend function,
 * which waits for the view model's handler to finish.
 */
package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.Emitter

/**
 * Forwards the event and its emitter to [C3OrderWallViewModel.onLocationPermissionUpdate].
 */
internal class LocationPermissionUpdateReference(
    private val viewModel: C3OrderWallViewModel
) {
    suspend operator fun invoke(update: C3OrderWallEvent.LocationPermissionUpdate, emitter: Emitter) {
        viewModel.onLocationPermissionUpdate(update, emitter)
    }
}
