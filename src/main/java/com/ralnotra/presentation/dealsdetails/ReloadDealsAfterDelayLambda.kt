/*
 * Waits the given milliseconds, clears the deals repository cache, then emits a ViewAppeared event
 * carrying the view model's params serialized for the DealsDetails route.
 */
package com.ralnotra.presentation.dealsdetails

import com.ralnotra.core.navigation.models.Route
import kotlinx.coroutines.delay

internal suspend fun DealsDetailsViewModel.reloadDealsAfterDelay(delayMillis: Long) {
    delay(delayMillis)
    dealsRepository.clearDealsCache()
    emit(
        DealsDetailsEvent.ViewAppeared(
            navigation.serializeRouteParams(
                Route.DealsDetails,
                params
            )
        )
    )
}
