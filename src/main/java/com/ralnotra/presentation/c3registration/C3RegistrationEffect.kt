/*
 * One-off outputs of the registration screen: either a navigation event to carry out, or an error
 * alert with its title, message and button label.
 */
package com.ralnotra.presentation.c3registration

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3RegistrationEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : C3RegistrationEffect()

    data class ShowErrorInfoAlert(
        val title: String,
        val message: String,
        val buttonText: String
    ) : C3RegistrationEffect()
}
