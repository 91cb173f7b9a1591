/*
 * Sends the argument-free ViewAppeared event into the tab bar view model from a coroutine.
 */
package com

import com.ralnotra.presentation.tabbar.TabBarEvent
import com.ralnotra.presentation.tabbar.TabBarViewModel

internal suspend fun tabBarViewAppearedAction(viewModel: TabBarViewModel) {
    viewModel.emit(TabBarEvent.ViewAppeared)
}
