/*
 * Defines the one-off effects the personal information screen can emit: a navigation request, or a
 * snackbar carrying its message text.
 */
package com.ralnotra.presentation.c3personalinformation

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3PersonalInformationEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent,
    ) : C3PersonalInformationEffect()

    data class ShowSnackBar(
        val text: String,
    ) : C3PersonalInformationEffect()
}
