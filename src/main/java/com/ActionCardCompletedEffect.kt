/*
 * Emits an ActionCardCompleted event to the home view model for the card currently held in the
 * state; when the state holds null, nothing is emitted.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.home.HomeEvent
import com.ralnotra.presentation.home.HomeViewModel

suspend fun ActionCardCompletedEffect(currentActionCard: MutableState<ActionCard?>, viewModel: HomeViewModel) {
    currentActionCard.value?.let { actionCard ->
        viewModel.emit(
            HomeEvent.ActionCardCompleted(actionCard),
        )
    }
}
