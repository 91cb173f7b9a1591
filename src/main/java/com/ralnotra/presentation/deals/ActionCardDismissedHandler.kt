/*
 * Forwards each dismissed-action-card event, with its emitter, to the view model's
 * onActionCardDismissed as a suspend function value.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class ActionCardDismissedHandler(
    private val viewModel: DealsViewModel,
) : suspend (DealsEvent.ActionCardDismissed, Emitter) -> Unit {
    override suspend fun invoke(event: DealsEvent.ActionCardDismissed, emitter: Emitter) {
        viewModel.onActionCardDismissed(event, emitter)
    }
}
