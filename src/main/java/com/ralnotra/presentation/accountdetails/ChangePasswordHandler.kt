/*
 * Adapts AccountDetailsViewModel.onChangePasswordPressed to a suspend function type, so it can be
 * passed wherever a handler taking this event and an Emitter is expected.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.Emitter

/**
 * Handler class for the [AccountDetailsEvent.ChangePasswordPressed] event.
 */
class ChangePasswordHandler(
    private val viewModel: AccountDetailsViewModel
) : suspend (AccountDetailsEvent.ChangePasswordPressed, Emitter) -> Any? {

    override suspend fun invoke(
        event: AccountDetailsEvent.ChangePasswordPressed,
        emitter: Emitter
    ): Any? = viewModel.onChangePasswordPressed(event, emitter)
}
