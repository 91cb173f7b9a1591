/*
 * Forwards each deal-comes-into-view event and its emitter to the view model's
 * onDealComesIntoView, adding no logic of its own.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class DealComesIntoViewHandler(
    private val viewModel: DealsViewModel,
) : suspend (DealsEvent.DealComesIntoView, Emitter) -> Unit {
    override suspend fun invoke(event: DealsEvent.DealComesIntoView, emitter: Emitter) {
        viewModel.onDealComesIntoView(event, emitter)
    }
}
