/*
 * Exposes onClosedPressed as a suspend function value, so a closed-pressed event and its emitter
 * go directly to the view model.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.telnevel.revolver.Emitter

class ClosedPressedReference(
    private val viewModel: C3OrderFulfillmentSearchViewModel
): suspend (C3OrderFulfillmentSearchEvent.ClosedPressed, Emitter) -> Any? {
    override suspend fun invoke(
        event: C3OrderFulfillmentSearchEvent.ClosedPressed,
        emitter: Emitter
    ) = viewModel.onClosedPressed(event, emitter)
}
