/*
 * Defines the one-shot effects the login screen emits; the only kind is navigation, which carries
 * the event to perform.
 */
package com.ralnotra.presentation.login

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class LoginEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : LoginEffect()
}
