/*
 * Passes each pressed-action-card event and its emitter to the view model's onActionCardPressed,
 * suspending until that call returns.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class ActionCardPressedHandler(
    private val viewModel: DealsViewModel,
) : suspend (DealsEvent.ActionCardPressed, Emitter) -> Unit {
    override suspend fun invoke(event: DealsEvent.ActionCardPressed, emitter: Emitter) {
        viewModel.onActionCardPressed(event, emitter)
    }
}
