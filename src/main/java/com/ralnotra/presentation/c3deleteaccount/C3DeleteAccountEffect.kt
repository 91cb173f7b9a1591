/*
 * Revolver effects for account deletion: either a navigation event to carry out, or an error
 * dialog with its title, message and button text.
 */
package com.ralnotra.presentation.c3deleteaccount

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3DeleteAccountEffect : RevolverEffect {

    data class Navigation(val navigationEvent: NavigationEvent): C3DeleteAccountEffect()

    data class ShowErrorDialog(val title: String, val message: String, val buttonText: String): C3DeleteAccountEffect()
}
