/*
 * Coroutine body that first sets the tab bar's showTabBar flag to false. It then sends a
 * ViewAppeared event carrying the stored query to the search view model.
 */
package com

import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchEvent
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate

class SearchViewAppearedLambda(val tabBarDelegate: TabBarDelegate, val viewModel: C3OrderFulfillmentSearchViewModel, val query: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tabBarDelegate.showTabBar.value = false
        val event: C3OrderFulfillmentSearchEvent.ViewAppeared = C3OrderFulfillmentSearchEvent.ViewAppeared(this.query)
        this.viewModel.emit(event)
    }
}
