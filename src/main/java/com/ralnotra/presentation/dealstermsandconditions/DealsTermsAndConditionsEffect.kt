/*
 * Defines the one-shot effect the terms view model sends out, which wraps the navigation event
 * returned by pushing a route.
 */
package com.ralnotra.presentation.dealstermsandconditions

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DealsTermsAndConditionsEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : DealsTermsAndConditionsEffect()
}
