/*
 * Passes each MfaEvent.ViewAppeared and its emitter to MfaViewModel.onViewAppeared, suspending
 * until the view model's handler returns.
 */
package com.ralnotra.presentation.mfa

import com.telnevel.revolver.Emitter

class ViewAppearedHandler(private val viewModel: MfaViewModel) : suspend (MfaEvent.ViewAppeared, Emitter) -> Unit {
    override suspend operator fun invoke(event: MfaEvent.ViewAppeared, emitter: Emitter) {
        viewModel.onViewAppeared(event, emitter)
    }
}
