/*
 * Declares onboarding effects as a sealed RevolverEffect hierarchy whose only case wraps a
 * NavigationEvent.
 */
package com.ralnotra.presentation.onboarding

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class OnboardingEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : OnboardingEffect()
}
