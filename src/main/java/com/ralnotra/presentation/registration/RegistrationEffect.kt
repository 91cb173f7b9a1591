/*
 * Defines the registration effects; Navigation, the only subtype, wraps a NavigationEvent.
 */
package com.ralnotra.presentation.registration

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

/**
 * Being sealed, a when over these effects is exhaustive.
 */
sealed class RegistrationEffect : RevolverEffect {

    data class Navigation(val navigationEvent: NavigationEvent) : RegistrationEffect()
}
