/*
 * Routes each filter press and its emitter to the view model's onFilterPressed, suspending until
 * the view model finishes.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class FilterPressedHandler(
    private val viewModel: DealsViewModel,
) : suspend (DealsEvent.FilterPressed, Emitter) -> Unit {
    override suspend fun invoke(event: DealsEvent.FilterPressed, emitter: Emitter) {
        viewModel.onFilterPressed(event, emitter)
    }
}
