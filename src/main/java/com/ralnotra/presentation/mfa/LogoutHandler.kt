/*
 * Forwards each MfaEvent.Logout and its emitter to MfaViewModel.onLogout, adding no logic of its
 * own.
 */
package com.ralnotra.presentation.mfa

import com.telnevel.revolver.Emitter

class LogoutHandler(private val viewModel: MfaViewModel) : suspend (MfaEvent.Logout, Emitter) -> Unit {
    override suspend operator fun invoke(event: MfaEvent.Logout, emitter: Emitter) {
        viewModel.onLogout(event, emitter)
    }
}
