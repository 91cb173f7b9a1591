package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.c3registration.C3RegistrationEffect
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel

class C3RegistrationEffectCollector(
    private val viewModel: C3RegistrationViewModel,
    private val state: MutableState<Any?>
) {
    suspend fun collect() {
        // Suspends while the effect flow runs; each effect goes to the handler with state.
        // The compiled handler keeps only the effect the screen shows (as the screen's own collector does).
        viewModel.effect.collect { effect -> if (effect is C3RegistrationEffect.ShowErrorInfoAlert) state.value = effect }
    }
}
