package com.ralnotra.presentation.c3deals

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.telnevel.revolver.Emitter
import java.util.concurrent.CancellationException

/**
 * Loads the deals and shows them while the Deals segment is selected.
 * Errors are only reported while that segment is selected.
 */
suspend fun C3DealsViewModel.loadDeals(emitter: Emitter) {
    try {
        val result = dealsRepository.getDeals("25001523")
        // Results are kept even when Rewards is selected.
        cachedDeals = result.deals
        offers = result.filters
        // A load that ends after the user switches segment does not overwrite the other segment's
        // state.
        if (segmentControl.selectedSegment == C3DealsSegment.OfferType.Deals) {
            emitter.state(buildDealsState(segmentControl, result.deals))
            logDealsScreenView()
        }
        // Reached whichever segment is selected, but not on failure.
        navigation.onScreenDataLoaded(Route.C3Deals)
    } catch (e: CancellationException) {
        // cancellation ends the load without reporting an error
        throw e
    } catch (t: Throwable) {
        // Cancellation is caught above, so it never reaches the error handler.
        if (segmentControl.selectedSegment == C3DealsSegment.OfferType.Deals) {
            errorHandler.handleError(t, emitter)
        }
    }
}
