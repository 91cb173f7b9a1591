/*
 * Sealed set of Revolver effects, whose sole case wraps a NavigationEvent to carry out.
 */
package com.ralnotra.presentation.privacyanddata

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class PrivacyAndDataEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : PrivacyAndDataEffect()
}
