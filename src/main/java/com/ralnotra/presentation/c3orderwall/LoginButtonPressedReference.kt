package com.ralnotra.presentation.c3orderwall

import com.telnevel.revolver.Emitter

/**
 * Forwards the event and its emitter to [C3OrderWallViewModel.onLoginButtonPressed].
 */
internal class LoginButtonPressedReference(
    private val viewModel: C3OrderWallViewModel
) {
    /**
     * Suspends until onLoginButtonPressed finishes, and any exception it throws propagates to the
     * caller unchanged.
     */
    suspend operator fun invoke(pressed: C3OrderWallEvent.LoginButtonPressed, emitter: Emitter) {
        viewModel.onLoginButtonPressed(pressed, emitter)
    }
}
