/*
 * Suspending function value that passes each MfaEvent.MfaDeeplinkReceived and its emitter
 * unchanged to the view model's onMfaDeeplinkReceived.
 */
package com.ralnotra.presentation.mfa

import com.telnevel.revolver.Emitter

class DeeplinkHandler(private val viewModel: MfaViewModel) : suspend (MfaEvent.MfaDeeplinkReceived, Emitter) -> Unit {
    override suspend operator fun invoke(event: MfaEvent.MfaDeeplinkReceived, emitter: Emitter) {
        viewModel.onMfaDeeplinkReceived(event, emitter)
    }
}
