package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel

class C3RegistrationEffectCollector(
    private val viewModel: C3RegistrationViewModel,
    private val state: MutableState<Any?>
) {
    suspend fun collect() {
        // Suspends while the effect flow runs; each effect goes to the handler with state.
        viewModel.effect.collect(RegistrationEffectHandler(state))
    }
}
