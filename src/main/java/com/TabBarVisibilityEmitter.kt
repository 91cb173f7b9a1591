/*
 * Sets the shared tab bar visibility flag to the stored value, then emits a ViewAppeared event for
 * the stored location id to the view model.
 */
package com

import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel
import shared.ui.delegates.TabBarDelegate

class TabBarVisibilityEmitter(
    val tabBarDelegate: TabBarDelegate,
    val showTabBar: Boolean,
    val viewModel: C3OrderFulfillmentPodLocationViewModel,
    val locationId: String
) {
    suspend fun emitVisibility() {
        // The flag is assigned before the event is emitted, so it is already updated when the view
        // model receives the event.
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(
            C3OrderFulfillmentPodLocationEvent.ViewAppeared(
                locationId
            )
        )
    }
}
