/*
 * Sends each deal press, with its emitter, to the view model's onDealPressed through a suspend
 * function value.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class DealPressedHandler(
    private val viewModel: DealsViewModel,
) : suspend (DealsEvent.DealPressed, Emitter) -> Unit {
    override suspend fun invoke(event: DealsEvent.DealPressed, emitter: Emitter) {
        viewModel.onDealPressed(event, emitter)
    }
}
