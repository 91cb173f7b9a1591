/*
 * Exposes AccountDetailsViewModel.onDeleteAccountButtonPressed as a suspend function of the event
 * and an Emitter, forwarding both unchanged and returning whatever the view model returns.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter

/**
 * Handler class for the [AccountDetailsEvent.DeleteAccountButtonPressed] event.
 */
class DeleteAccountButtonHandler(
    private val viewModel: AccountDetailsViewModel
) : suspend (AccountDetailsEvent.DeleteAccountButtonPressed, Emitter) -> Any? {

    override suspend fun invoke(
        event: AccountDetailsEvent.DeleteAccountButtonPressed,
        emitter: Emitter
    ): Any? = viewModel.onDeleteAccountButtonPressed(event, emitter)
}
