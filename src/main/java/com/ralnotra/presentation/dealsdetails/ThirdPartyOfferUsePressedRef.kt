/*
 * Wraps a DealsDetailsViewModel as a suspend function value, so its ThirdPartyOfferUsePressed
 * handler can be passed wherever such an event handler is expected.
 */
package com.ralnotra.presentation.dealsdetails

import com.telnevel.revolver.Emitter

class ThirdPartyOfferUsePressedRef(
    private val viewModel: DealsDetailsViewModel
) : suspend (DealsDetailsEvent.ThirdPartyOfferUsePressed, Emitter<DealsDetailsState>) -> Any? {
    override suspend fun invoke(
        pressed: DealsDetailsEvent.ThirdPartyOfferUsePressed,
        emitter: Emitter<DealsDetailsState>
    ): Any? {
        // Hands back the view model's result unchanged.
        return viewModel.onThirdPartyOfferUsePressed(pressed, emitter)
    }
}
