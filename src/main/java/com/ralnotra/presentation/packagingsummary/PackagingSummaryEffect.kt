/*
 * Defines the one-off effects of the summary screen; the only one wraps a NavigationEvent.
 */
package com.ralnotra.presentation.packagingsummary

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class PackagingSummaryEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : PackagingSummaryEffect()
}
