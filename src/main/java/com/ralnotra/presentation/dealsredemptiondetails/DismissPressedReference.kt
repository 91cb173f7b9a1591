/*
 * Turns a DismissPressed event into a call to the view model's onDismissPressed, passing the
 * emitter unchanged.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter

class DismissPressedReference(
    private val receiver: DealsRedemptionDetailsViewModel) {
    suspend operator fun invoke(event: DealsRedemptionDetailsEvent.DismissPressed, emit: Emitter)  = receiver.onDismissPressed(event, emit)
}
