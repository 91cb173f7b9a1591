/*
 * Defines the one-off effects the C3Mfa screen can emit for its view to carry out: snackbars, a
 * mail app selector with its error texts, error info alerts and navigation.
 */
package com.ralnotra.presentation.c3mfa

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3MfaEffect: RevolverEffect {
    data class ShowSnackBar(val text: String) : C3MfaEffect()
    data class ShowMailAppSelector(val title: String, val errorMessageTitle: String, val errorMessageText: String, val errorButtonText: String) : C3MfaEffect()
    data class ShowErrorInfoAlert(val title: String, val message: String, val buttonText: String) : C3MfaEffect()
    /**
     * Wraps a NavigationEvent so navigation goes through the same effect stream as other effects.
     */
    data class Navigation(val navigationEvent: NavigationEvent) : C3MfaEffect()
}
