/*
 * Wraps a DealsDetailsViewModel as a suspend function value, so its ResizedOfferPressed handler
 * can be passed wherever such an event handler is expected.
 */
package com.ralnotra.presentation.dealsdetails

import com.telnevel.revolver.Emitter

class ResizedOfferPressedRef(
    private val viewModel: DealsDetailsViewModel
) : suspend (DealsDetailsEvent.ResizedOfferPressed, Emitter<DealsDetailsState>) -> Any? {
    override suspend fun invoke(
        pressed: DealsDetailsEvent.ResizedOfferPressed,
        emitter: Emitter<DealsDetailsState>
    ): Any? {
        // Hands back the view model's result unchanged.
        return viewModel.onResizedOfferPressed(pressed, emitter)
    }
}
