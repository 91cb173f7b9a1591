/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.ralnotra.presentation.onboarding

class OnboardingViewModelKt
