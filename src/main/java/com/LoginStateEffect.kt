package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.c3login.C3LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** Collects the login view model's effects into the given state; never completes. */
class LoginStateEffect(
    val viewModel: C3LoginViewModel,
    val state: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument plays no part; each effect is relayed into state.
        viewModel.effect.collect(EffectRelayReceiver(state))
    }
}
