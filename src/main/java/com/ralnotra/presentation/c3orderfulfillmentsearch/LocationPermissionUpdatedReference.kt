/*
 * Forwards each location-permission update event and its emitter to the view model's
 * locationHasBeenUpdated, exposing that handler as a suspend function value.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.telnevel.revolver.Emitter

class LocationPermissionUpdatedReference(
    private val viewModel: C3OrderFulfillmentSearchViewModel
): suspend (C3OrderFulfillmentSearchEvent.LocationPermissionUpdated, Emitter) -> Any? {
    override suspend fun invoke(
        event: C3OrderFulfillmentSearchEvent.LocationPermissionUpdated,
        emitter: Emitter
    ) = viewModel.locationHasBeenUpdated(event, emitter)

}
