/*
 * Defines the one-off effects the pre-registration screen can emit; the only one wraps a
 * navigation event.
 */
package com.ralnotra.presentation.preregistration

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class PreRegistrationEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : PreRegistrationEffect()
}
