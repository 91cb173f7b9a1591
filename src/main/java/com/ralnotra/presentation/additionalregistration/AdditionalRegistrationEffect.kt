/*
 * Sealed RevolverEffect set for additional registration, whose single case wraps a
 * NavigationEvent.
 */
package com.ralnotra.presentation.additionalregistration

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class AdditionalRegistrationEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent): AdditionalRegistrationEffect()

}
