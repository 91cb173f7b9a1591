/*
 * Wraps AccountDetailsViewModel.onTermsAndConditionsLinkPressed in a suspend function object that
 * takes the event and an Emitter, passes both straight through and returns the view model's
 * result.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter

/**
 * Handler class for the [AccountDetailsEvent.TermsAndConditionsLinkPressed] event.
 */
class TermsAndConditionsLinkHandler(
    private val viewModel: AccountDetailsViewModel
) : suspend (AccountDetailsEvent.TermsAndConditionsLinkPressed, Emitter) -> Any? {

    override suspend fun invoke(
        event: AccountDetailsEvent.TermsAndConditionsLinkPressed,
        emitter: Emitter
    ): Any? = viewModel.onTermsAndConditionsLinkPressed(event, emitter)

}
