/*
 * Wraps a NavigationEvent as a market picker effect so the screen can be told where to go.
 */
package com.ralnotra.presentation.marketpicker

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

public sealed class MarketPickerEffect : RevolverEffect {
    public data class Navigation(val navigationEvent: NavigationEvent) : MarketPickerEffect()
}
