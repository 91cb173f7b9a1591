/*
 * Suspending callback that emits a new UnreserveDialogCancelPressed event to the redemption view
 * model on each call.
 */
package com

import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel

class UnreserveCancelSuspendLambda(private val viewModel: DealsRedemptionDetailsViewModel) {

    suspend fun invoke() {
        viewModel.emit(DealsRedemptionDetailsEvent.UnreserveDialogCancelPressed())
    }
}
