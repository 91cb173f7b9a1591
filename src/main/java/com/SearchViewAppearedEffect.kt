/*
 * Provides a suspend block that runs on a lifecycle event. The block sets the tab bar's visibility
 * from showTabBar and may report the search view as appeared. All of its inputs are fixed when the
 * object is built, so each event needs a new instance.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchEvent
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate

internal class SearchViewAppearedEffect(
    private val viewModel: RestaurantFinderSearchViewModel,
    private val searchSource: String,
    private val tabBarDelegate: TabBarDelegate,
    private val showTabBar: Boolean,
    private val event: Lifecycle.Event
) {

    // Updates the tab bar and reports the view as appeared once it is resumed
    val block: suspend CoroutineScope.() -> Unit = {
        tabBarDelegate.showTabBar.value = showTabBar
        if (event == Lifecycle.Event.ON_RESUME) {
            // Only ON_RESUME emits ViewAppeared with searchSource. Any other event, such as
            // ON_PAUSE, still sets the tab bar but emits nothing.
            viewModel.emit(RestaurantFinderSearchEvent.ViewAppeared(searchSource))
        }
    }
}
