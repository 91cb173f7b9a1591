/*
 * Lists the inputs the tab bar view model reacts to: the screen appearing, a tab press carrying
 * its item, and an incoming deeplink route.
 */
package com.ralnotra.presentation.tabbar

import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.tabbar.models.TabBarItem
import com.telnevel.revolver.RevolverEvent

sealed class TabBarEvent: RevolverEvent {
    data object ViewAppeared : TabBarEvent()

    data class TabPressed(val item: TabBarItem) : TabBarEvent()

    data class DeeplinkReceived(val route: RouteInstance<*>) : TabBarEvent()
}
