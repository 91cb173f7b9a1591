/*
 * Collects the view model's effect flow with a C3MfaEffectCollector built from the context and
 * five mutable states. The call suspends until the flow completes or the calling coroutine is
 * cancelled.
 */
package com

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.c3mfa.C3MfaEffect
import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import kotlinx.coroutines.CoroutineScope

// Collects the view model's effects into the given states.
suspend fun CoroutineScope.collectMfaEffects(
    viewModel: C3MfaViewModel,
    mutableState: MutableState<C3MfaEffect.ShowErrorInfoAlert?>,
    context: Context,
    secondState: MutableState<C3MfaEffect.ShowMailAppSelector?>,
    thirdState: MutableState<Boolean?>,
    fourthState: MutableState<List<*>?>,
    fifthState: MutableState<String?>,
) {
    // Effects reach the collector one at a time in emission order, and nothing after this call
    // runs while collection continues.
    viewModel.effect.collect(
        C3MfaEffectCollector(mutableState, context, secondState, thirdState, fourthState, fifthState)
    )
}
