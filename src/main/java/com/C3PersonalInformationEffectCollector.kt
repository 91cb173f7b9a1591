package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationEffect
import com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel

class C3PersonalInformationEffectCollector(
    private val viewModel: C3PersonalInformationViewModel,
    private val state: MutableState<Any?>
) {
    suspend fun collect() {
        // Suspends until the effect flow ends or is cancelled; each effect goes to the handler
        // with state.
        // The compiled handler keeps only the effect the screen shows (as the screen's own collector does).
        viewModel.effect.collect { effect -> if (effect is C3PersonalInformationEffect.ShowSnackBar) state.value = effect }
    }
}
