/*
 * Defines the deals list's one-off effects; the only effect asks for navigation to an event's
 * destination.
 */
package com.ralnotra.presentation.c3dealsList

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3DealsListEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : C3DealsListEffect()
}
