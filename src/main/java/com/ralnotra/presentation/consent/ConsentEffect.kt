/*
 * Defines the one-off effects a consent flow emits: showing a logout dialog, or passing on a
 * navigation event.
 */
package com.ralnotra.presentation.consent

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class ConsentEffect : RevolverEffect {
    data object ShowLogoutDialog : ConsentEffect()
    data class Navigation(val navigationEvent: NavigationEvent) : ConsentEffect()
}
