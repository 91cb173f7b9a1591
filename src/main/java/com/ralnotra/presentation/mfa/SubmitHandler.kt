/*
 * Forwards each MfaEvent.Submit and its emitter to MfaViewModel.onSubmit, suspending until that
 * call returns.
 */
package com.ralnotra.presentation.mfa

import com.telnevel.revolver.Emitter

class SubmitHandler(private val viewModel: MfaViewModel) : suspend (MfaEvent.Submit, Emitter) -> Unit {
    override suspend operator fun invoke(event: MfaEvent.Submit, emitter: Emitter) {
        viewModel.onSubmit(event, emitter)
    }
}
