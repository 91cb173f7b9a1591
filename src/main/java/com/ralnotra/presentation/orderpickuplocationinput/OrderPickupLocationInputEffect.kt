/*
 * Declares the one-off effects this screen's view model can emit; its one subtype wraps a
 * navigation event.
 */
package com.ralnotra.presentation.orderpickuplocationinput

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class OrderPickupLocationInputEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : OrderPickupLocationInputEffect()
}
