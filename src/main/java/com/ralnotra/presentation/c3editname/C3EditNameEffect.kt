/*
 * Defines the effects this screen can emit: a navigation request, or one of two alerts whose texts
 * all travel inside the effect, so the receiver needs no lookup of its own.
 */
package com.ralnotra.presentation.c3editname

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3EditNameEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3EditNameEffect()
    /**
     * Two-button alert with primary and secondary labels, unlike the single-button error alert
     * below.
     */
    data class ShowConfirmAlert(
        val title: String,
        val message: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
    ) : C3EditNameEffect()

    data class ShowErrorInfoAlert(
        val title: String,
        val message: String,
        val buttonText: String,
    ) : C3EditNameEffect()
}
