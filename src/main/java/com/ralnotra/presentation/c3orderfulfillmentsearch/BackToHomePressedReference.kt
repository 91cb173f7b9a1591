/*
 * Wraps the view model's onBackToHomePressed as a suspend function object, passing each
 * back-to-home event and its emitter straight through.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.telnevel.revolver.Emitter

class BackToHomePressedReference(
    private val viewModel: C3OrderFulfillmentSearchViewModel
): suspend (C3OrderFulfillmentSearchEvent.BackToHomePressed, Emitter) -> Any? {
    override suspend fun invoke(
        event: C3OrderFulfillmentSearchEvent.BackToHomePressed,
        emitter: Emitter
    ) = viewModel.onBackToHomePressed(event, emitter)
}
