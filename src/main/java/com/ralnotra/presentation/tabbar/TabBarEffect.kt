/*
 * Defines the one-off effects the tab bar emits; its single case wraps a navigation event to carry
 * out.
 */
package com.ralnotra.presentation.tabbar

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class TabBarEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : TabBarEffect()
}
