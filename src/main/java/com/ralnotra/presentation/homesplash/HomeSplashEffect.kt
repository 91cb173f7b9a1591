/*
 * Sealed effects of the home splash screen, typed as RevolverEffect; Navigation wraps a
 * NavigationEvent.
 */
package com.ralnotra.presentation.homesplash

import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class HomeSplashEffect : TranslationComponent(), RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : HomeSplashEffect()
}
