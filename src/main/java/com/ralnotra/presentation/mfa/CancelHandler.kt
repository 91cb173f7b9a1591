/*
 * Forwards each MfaEvent.Cancel and its emitter to MfaViewModel.onCancel, adding no logic of its
 * own.
 */
package com.ralnotra.presentation.mfa

import com.telnevel.revolver.Emitter

class CancelHandler(private val viewModel: MfaViewModel) : suspend (MfaEvent.Cancel, Emitter) -> Unit {
    override suspend operator fun invoke(event: MfaEvent.Cancel, emitter: Emitter) {
        viewModel.onCancel(event, emitter)
    }
}
