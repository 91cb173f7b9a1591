/*
 * Suspends while emitting a newly created OfferAlreadyScannedConfirmPressed event to the
 * redemption details view model.
 */
package com

import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel

suspend fun dealsRedemptionOfferAlreadyScannedConfirm(viewModel: DealsRedemptionDetailsViewModel) {
    viewModel.emit(DealsRedemptionDetailsEvent.OfferAlreadyScannedConfirmPressed())
}
