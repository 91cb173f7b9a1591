/*
 * Suspend lambda that reports an unreserve press for the held redemption details to their view
 * model.
 */
package com

import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.dealsredemptiondetails.models.DealRedemptionDetails

import kotlinx.coroutines.CoroutineScope

class UnreserveOfferEmitter(
    private val viewModel: DealsRedemptionDetailsViewModel,
    private val details: DealRedemptionDetails,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // offerKey is read from details when the lambda runs, not when it is built.
        viewModel.emit(DealsRedemptionDetailsEvent.UnreserveOfferPressed(details.offerKey))
    }
}
