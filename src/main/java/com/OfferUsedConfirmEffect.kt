/*
 * Emits a newly created OfferUsedConfirmPressed event to the given view model on every call;
 * nothing is returned.
 */
package com

import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel

fun OfferUsedConfirmEffect(viewModel: DealsRedemptionDetailsViewModel) {
    viewModel.emit(DealsRedemptionDetailsEvent.OfferUsedConfirmPressed())
}
