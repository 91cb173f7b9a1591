/*
 * Lets AccountDetailsViewModel.onPrivacyLinkPressed be used as a suspend handler value by
 * forwarding the event and Emitter and returning the view model's result.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter

/**
 * Handler class for the [AccountDetailsEvent.PrivacyLinkPressed] event.
 */
class PrivacyLinkPressedHandler(
    private val viewModel: AccountDetailsViewModel
) : suspend (AccountDetailsEvent.PrivacyLinkPressed, Emitter) -> Any? {

    override suspend fun invoke(
        event: AccountDetailsEvent.PrivacyLinkPressed,
        emitter: Emitter
    ): Any? = viewModel.onPrivacyLinkPressed(event, emitter)

}
