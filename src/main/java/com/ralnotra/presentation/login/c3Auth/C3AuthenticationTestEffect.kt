/*
 * Revolver effects for the C3 authentication test: either a navigation event to perform or a
 * response message tagged with a success flag.
 */
package com.ralnotra.presentation.login.c3Auth

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3AuthenticationTestEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3AuthenticationTestEffect()
    data class ShowMessage(val response: String, val success: Boolean): C3AuthenticationTestEffect()
}
