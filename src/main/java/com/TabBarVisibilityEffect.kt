/*
 * Applies the tab bar visibility on every call, and only on ON_RESUME tells the home view model
 * that the screen with this id appeared.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.home.HomeEvent
import com.ralnotra.presentation.home.HomeViewModel
import shared.ui.delegates.TabBarDelegate

fun TabBarVisibilityEffect(
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    lifecycleEvent: Lifecycle.Event,
    viewModel: HomeViewModel,
    id: String
) {
    tabBarDelegate.showTabBar.value = showTabBar
    if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
        viewModel.emit(HomeEvent.ViewAppeared(id))
    }
}
