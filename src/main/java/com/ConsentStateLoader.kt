/*
 * Bridges a ConsentViewModel's flows into one Compose MutableState. collectState copies each
 * emitted state into uiState, and collectEffects reacts to Success by swapping the current Content
 * state for a copy whose first field is true. Both suspend while collecting, so each needs its own
 * coroutine.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.consent.ConsentViewModel
import com.telnevel.revolver.flow.CSharedFlow
import com.telnevel.revolver.flow.CStateFlow
import kotlinx.coroutines.flow.FlowCollector

public suspend fun collectEffects(consentViewModel: ConsentViewModel, uiState: MutableState<Any>) {
  val effect: CSharedFlow<ConsentEffect> = consentViewModel.effect
  val flowCollector =
    object : FlowCollector<ConsentEffect> {
      override suspend fun emit(value: ConsentEffect) {
        when (value) {
          is ConsentEffect.Success -> {
            val uiState2: MutableState<Any> = uiState
            // Throws ClassCastException if the state is not Content when Success arrives; other
            // effects change nothing.
            val original: Any = (uiState2.value as ConsentUIState.Content).copy(true)
            uiState2.value = original
          }
        }
      }
    }
  effect.collect(flowCollector)
}

public suspend fun collectState(consentViewModel: ConsentViewModel, uiState: MutableState<Any>) {
  val state: CStateFlow<Any> = consentViewModel.state
  val flowCollector =
    object : FlowCollector<Any> {
      override suspend fun emit(value: Any) {
        // Any emitted value that is not a ConsentUIState throws here.
        val consentUIState: ConsentUIState = value as ConsentUIState
        uiState.value = consentUIState
      }
    }
  state.collect(flowCollector)
}
