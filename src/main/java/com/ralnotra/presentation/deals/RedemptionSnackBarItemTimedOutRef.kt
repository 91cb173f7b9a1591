/*
 * Hands a RedemptionSnackBarItemTimedOut event and its Emitter to the view model's handler,
 * suspending until it returns.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class RedemptionSnackBarItemTimedOutRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(timedOut: DealsEvent.RedemptionSnackBarItemTimedOut, emitter: Emitter) =
        viewModel.onRedemptionSnackBarItemTimedOut(timedOut, emitter)

}
