/*
 * Turns onViewAppeared into a suspend function value that hands the view-appeared event and
 * emitter to the view model and returns its result.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.telnevel.revolver.Emitter

class ViewAppearedReference(
    private val viewModel: C3OrderFulfillmentSearchViewModel
): suspend (C3OrderFulfillmentSearchEvent.ViewAppeared, Emitter) -> Any? {
    override suspend fun invoke(
        event: C3OrderFulfillmentSearchEvent.ViewAppeared,
        emitter: Emitter
    ) = viewModel.onViewAppeared(event, emitter)
}
