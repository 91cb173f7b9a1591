/*
 * Defines the one-off effects of the market picker list; its only effect wraps a NavigationEvent.
 */
package com.ralnotra.presentation.marketpickerlist

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class MarketPickerListEffect: RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent): MarketPickerListEffect()
}
