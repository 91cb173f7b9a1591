package com.ralnotra.presentation.c3deals

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.telnevel.revolver.Emitter
import java.util.concurrent.CancellationException

/**
 * Loads the rewards and shows them with the available points while the
 * Rewards segment is selected. Errors are only reported while that segment
 * is selected.
 */
suspend fun C3DealsViewModel.loadRewards(emitter: Emitter) {
    try {
        val result = dealsRepository.getRewards("25001523")
        // Stored before the segment check, so the result is kept even while Deals is selected.
        rewardsResult = result
        if (segmentControl.selectedSegment == C3DealsSegment.OfferType.Rewards) {
            // Points are narrowed to Int, so values outside the Int range are not preserved.
            emitter.state(
                buildRewardsState(
                    segmentControl,
                    result,
                    pointsStateHolder.availablePoints().toInt(),
                ),
            )
            logRewardsScreenView(result)
        }
        // Reached whichever segment is selected, but not when loading fails.
        navigation.onScreenDataLoaded(Route.C3Deals)
    } catch (e: CancellationException) {
        // cancellation ends the load without reporting an error
        throw e
    } catch (t: Throwable) {
        // Failures are dropped while Deals is selected.
        if (segmentControl.selectedSegment == C3DealsSegment.OfferType.Rewards) {
            errorHandler.handleError(t, emitter)
        }
    }
}
