/*
 * Defines one-off MFA screen effects: navigating, prompting logout, and autofilling a received
 * code.
 */
package com.ralnotra.presentation.mfa

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class MfaEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : MfaEffect()
    data object ShowLogoutDialog : MfaEffect()
    data class AutoFillMfaCode(val code: String) : MfaEffect()
}
