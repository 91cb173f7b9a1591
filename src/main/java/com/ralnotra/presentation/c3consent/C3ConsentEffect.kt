/*
 * Defines the one-off effects the consent screen emits: navigation, a request for native
 * permissions for the listed consents, and a confirm dialog with its title, message and button
 * texts.
 */
package com.ralnotra.presentation.c3consent

import com.ralnotra.presentation.c3consent.models.C3NativeConsent
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3ConsentEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3ConsentEffect()
    data class PromptUserForPermissions(val consents: List<C3NativeConsent>) : C3ConsentEffect()
    data class ShowConfirmDialog(
        val title: String,
        val message: String,
        val confirmButtonText: String,
        val cancelButtonText: String
    ) : C3ConsentEffect()
}
