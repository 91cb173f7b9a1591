/*
 * Defines the one-shot effects of the My Points screen; the only one wraps a NavigationEvent for
 * the view to perform.
 */
package com.ralnotra.presentation.dealsmypoints

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DealsMyPointsEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : DealsMyPointsEffect()
}
