/*
 * Routes an OfferUsedConfirmPressed event and its emitter to the view model's
 * onOfferUsedConfirmPressed, returning whatever that call returns.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter

class OfferUsedConfirmPressedReference(
    private val receiver: DealsRedemptionDetailsViewModel) {
    suspend operator fun invoke(event: DealsRedemptionDetailsEvent.OfferUsedConfirmPressed, emit: Emitter)  = receiver.onOfferUsedConfirmPressed(event, emit)
}
