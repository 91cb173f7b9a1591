/*
 * Sends an ActionCardCompleted event to a DealsViewModel for the action card held in a Compose
 * state, and does nothing while that state holds null.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.deals.DealsEvent
import com.ralnotra.presentation.deals.DealsViewModel

class ActionCardCompletedEmitter(
    private val actionCardState: MutableState<*>,
    private val viewModel: DealsViewModel
) {

    suspend fun emit() {
        // The state is star-projected, so its value is cast to ActionCard here, and a value of any
        // other type throws.
        actionCardState.value?.let { actionCard ->
            viewModel.emit(
                DealsEvent.ActionCardCompleted(
                    actionCard as ActionCard
                )
            )
        }
    }
}
