/*
 * Emits an UnreserveOfferConfirmed event to the deals redemption view model, carrying over the
 * offer key from the ShowUnreserveDialog effect it is given.
 */
package com

import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEffect
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel

suspend fun UnreserveConfirmedEffect(
    viewModel: DealsRedemptionDetailsViewModel,
    effect: DealsRedemptionDetailsEffect.ShowUnreserveDialog,
) {
    viewModel.emit(
        DealsRedemptionDetailsEvent.UnreserveOfferConfirmed(
            offerKey = effect.offerKey,
        ),
    )
}
