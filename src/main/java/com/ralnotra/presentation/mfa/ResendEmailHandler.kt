/*
 * Routes each MfaEvent.ResendEmail with its emitter to MfaViewModel.onResendEmail, where the view
 * model handles it.
 */
package com.ralnotra.presentation.mfa

import com.telnevel.revolver.Emitter

class ResendEmailHandler(private val viewModel: MfaViewModel) : suspend (MfaEvent.ResendEmail, Emitter) -> Unit {
    override suspend operator fun invoke(event: MfaEvent.ResendEmail, emitter: Emitter) {
        viewModel.onResendEmail(event, emitter)
    }
}
