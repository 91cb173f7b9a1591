/*
 * Passes each info-box press and its emitter to the view model's onInfoBoxPressed, as a suspend
 * function of that type.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class InfoBoxPressedHandler(
    private val viewModel: DealsViewModel,
) : suspend (DealsEvent.InfoBoxPressed, Emitter) -> Unit {
    override suspend fun invoke(event: DealsEvent.InfoBoxPressed, emitter: Emitter) {
        viewModel.onInfoBoxPressed(event, emitter)
    }
}
