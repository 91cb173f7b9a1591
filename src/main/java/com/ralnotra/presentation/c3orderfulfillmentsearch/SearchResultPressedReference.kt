/*
 * Presents onSearchResultPressed as a suspend function object: each search-result press and its
 * emitter reach the view model, whose result is returned.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.telnevel.revolver.Emitter

class SearchResultPressedReference(
    private val viewModel: C3OrderFulfillmentSearchViewModel
): suspend (C3OrderFulfillmentSearchEvent.SearchResultPressed, Emitter) -> Any? {
    override suspend fun invoke(
        e: C3OrderFulfillmentSearchEvent.SearchResultPressed,
        emitter: Emitter
    ) = viewModel.onSearchResultPressed(e, emitter)
}
