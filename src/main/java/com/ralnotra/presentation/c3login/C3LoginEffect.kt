/*
 * Sealed set of login effects. Each is either a navigation request or the title, message and
 * button text of an error alert.
 */
package com.ralnotra.presentation.c3login

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3LoginEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3LoginEffect()
    data class ShowErrorInfoAlert(
        val title: String,
        val message: String,
        val buttonText: String
    ) : C3LoginEffect()
}
