/*
 * Forwards each DeleteAccountLogoutPressed event and its Emitter to
 * AccountDetailsViewModel.onDeleteAccountLogoutPressed, so the view model method can be registered
 * as a suspend function value.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter

/**
 * Handler class for the [AccountDetailsEvent.DeleteAccountLogoutPressed] event.
 */
class DeleteAccountLogoutHandler(
    private val viewModel: AccountDetailsViewModel
) : suspend (AccountDetailsEvent.DeleteAccountLogoutPressed, Emitter) -> Any? {

    override suspend fun invoke(
        event: AccountDetailsEvent.DeleteAccountLogoutPressed,
        emitter: Emitter
    ): Any? = viewModel.onDeleteAccountLogoutPressed(event, emitter)
}
