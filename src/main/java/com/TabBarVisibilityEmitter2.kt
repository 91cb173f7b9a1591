/*
 * When restaurant selection appears, sets the shared tab bar visibility flag and then sends a
 * ViewAppeared event with screenName to the view model.
 */
package com

import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionEvent
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import shared.ui.delegates.TabBarDelegate

class TabBarVisibilityEmitter2(
    val tabBarDelegate: TabBarDelegate,
    val showTabBar: Boolean,
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    val screenName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Written before the event, so the tab bar state is already updated when the view model
        // receives ViewAppeared.
        tabBarDelegate.showTabBar.value = showTabBar
        val appeared = C3OrderFulfillmentRestaurantSelectionEvent.ViewAppeared(screenName)
        viewModel.emit(appeared)
    }
}
