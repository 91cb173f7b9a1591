/*
 * Models the tab bar screen as either loading or showing its items together with the
 * isGalsaVikMarket flag.
 */
package com.ralnotra.presentation.tabbar

import com.ralnotra.presentation.tabbar.models.TabBarItem
import com.telnevel.revolver.RevolverState

sealed class TabBarState : RevolverState {

    /**
     * Loading is a plain class rather than an object, so two instances never compare equal.
     */
    class Loading : TabBarState()

    data class TabBar(val items: List<TabBarItem>, val isGalsaVikMarket: Boolean) : TabBarState()
}
