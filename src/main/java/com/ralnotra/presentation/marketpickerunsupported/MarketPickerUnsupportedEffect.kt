/*
 * Defines the one-off effects of the unsupported-market screen; its only effect carries a
 * navigation event to perform.
 */
package com.ralnotra.presentation.marketpickerunsupported

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

public sealed class MarketPickerUnsupportedEffect : RevolverEffect {
    public data class Navigation(public val navigationEvent: NavigationEvent) : MarketPickerUnsupportedEffect()
}
