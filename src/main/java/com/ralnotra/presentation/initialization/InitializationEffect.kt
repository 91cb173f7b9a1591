/*
 * Declares the single effect the initialization screen emits: a navigation event to carry out.
 */
package com.ralnotra.presentation.initialization

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

internal sealed class InitializationEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : InitializationEffect()
}
