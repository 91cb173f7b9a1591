/*
 * Sealed set of side effects for C3 deals; its only subtype, Navigation, carries a
 * NavigationEvent.
 */
package com.ralnotra.presentation.c3deals

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3DealsEffect : RevolverEffect {
    /**
     * Navigation-related side effects.
     */
    data class Navigation(val navigationEvent: NavigationEvent) : C3DealsEffect()
}
