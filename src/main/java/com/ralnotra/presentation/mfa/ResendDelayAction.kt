package com.ralnotra.presentation.mfa

import com.telnevel.revolver.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

/**
 * Delay action for controlling visibility of the Resend Email button after a period of time.
 */
class ResendDelayAction(private val viewModel: MfaViewModel, private val emitter: Emitter<MfaState, MfaEffect>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Resend stays hidden for one minute after this action starts.
        delay(1.minutes)

        // State is read after the delay; if it is no longer CoreMfa, nothing changes.
        val state = viewModel.state.value as? MfaState.CoreMfa ?: return

        viewModel.cachedShowResend = true
        emitter.state(
            state.copy(
                showResend = true
            )
        )
    }
}
