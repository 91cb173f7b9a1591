/*
 * One-off effects for the profile screen, as RevolverEffect subclasses: a navigation request, a
 * not-implemented alert with default texts, and a logout dialog whose texts callers supply.
 */
package com.ralnotra.presentation.c3profile

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3ProfileEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3ProfileEffect()
    /**
     * Every field has a default, so ShowNotImplementedAlert() needs no arguments, and any text can
     * still be overridden.
     */
    data class ShowNotImplementedAlert(
        val title: String = "Screen not implemented.",
        val message: String = "Screen does not exist or the redirection to the screen was not implemented.",
        val buttonText: String = "Ok"
    ) : C3ProfileEffect()
    /**
     * No field has a default, so all four strings must be passed.
     */
    data class ShowLogoutDialog(
        val title: String,
        val message: String,
        val confirmButtonText: String,
        val cancelButtonText: String,
    ) : C3ProfileEffect()
}
