/*
 * The view model's only side effect, carrying the navigation event returned when a new root screen
 * is set.
 */
package com.ralnotra.presentation.mopinitialization

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class MopInitializationEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : MopInitializationEffect()
}
