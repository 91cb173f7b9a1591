/*
 * Sends a new FindDealsClicked event to the redemption details view model each time it is invoked,
 * suspending until emit returns.
 */
package com

import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel

/**
 * Suspend action that emits the FindDealsClicked event.
 */
internal class FindDealsClickedAction(
    private val viewModel: DealsRedemptionDetailsViewModel,
) {
    suspend operator fun invoke() {
        val event = DealsRedemptionDetailsEvent.FindDealsClicked()
        viewModel.emit(event)
    }
}
