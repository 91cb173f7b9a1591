/*
 * Wraps a DealsDetailsViewModel as a suspend function value, so its TermsAndConditionsPressed
 * handler can be passed wherever such an event handler is expected.
 */
package com.ralnotra.presentation.dealsdetails

import com.telnevel.revolver.Emitter

class TermsAndConditionsPressedRef(
    private val viewModel: DealsDetailsViewModel
) : suspend (DealsDetailsEvent.TermsAndConditionsPressed, Emitter<DealsDetailsState>) -> Any? {
    override suspend fun invoke(
        pressed: DealsDetailsEvent.TermsAndConditionsPressed,
        emitter: Emitter<DealsDetailsState>
    ): Any? {
        // Hands back the view model's result unchanged.
        return viewModel.onTermsAndConditionsPressed(pressed, emitter)
    }
}
