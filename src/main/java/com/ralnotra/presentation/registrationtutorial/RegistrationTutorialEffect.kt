/*
 * Declares the tutorial's effect type, whose only case, Navigation, wraps a NavigationEvent.
 */
package com.ralnotra.presentation.registrationtutorial

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class RegistrationTutorialEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent,
    ) : RegistrationTutorialEffect()
}
