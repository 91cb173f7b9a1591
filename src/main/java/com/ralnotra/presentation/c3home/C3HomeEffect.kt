/*
 * One-shot effect the home view model emits to hand a navigation event to the screen.
 */
package com.ralnotra.presentation.c3home

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3HomeEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3HomeEffect()
}
