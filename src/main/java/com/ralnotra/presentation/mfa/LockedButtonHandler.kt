/*
 * Suspending function value that hands each MfaEvent.MfaLockedButtonPressed and its emitter to the
 * view model's onMfaLockedButtonPressed, which does the work.
 */
package com.ralnotra.presentation.mfa

import com.telnevel.revolver.Emitter

class LockedButtonHandler(private val viewModel: MfaViewModel) : suspend (MfaEvent.MfaLockedButtonPressed, Emitter) -> Unit {
    override suspend operator fun invoke(event: MfaEvent.MfaLockedButtonPressed, emitter: Emitter) {
        viewModel.onMfaLockedButtonPressed(event, emitter)
    }
}
