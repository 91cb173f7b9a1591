/*
 * Defines every input the consent screen sends into its Revolver flow as one sealed hierarchy, so
 * a `when` over C3ConsentEvent can cover all cases without an else branch.
 */
package com.ralnotra.presentation.c3consent

import com.ralnotra.presentation.c3consent.models.C3NativeConsent
import com.ralnotra.presentation.c3consent.models.NativePermissionChoice
import com.telnevel.revolver.RevolverEvent

sealed class C3ConsentEvent : RevolverEvent {
    /**
     * params is carried as a single raw string.
     */
    data class ViewAppeared(
        val params: String,
    ) : C3ConsentEvent()

    /**
     * Carries the id of the toggled item together with its new on/off value.
     */
    data class ConsentPressed(
        val id: String,
        val state: Boolean,
    ) : C3ConsentEvent()

    data object SavePressed : C3ConsentEvent()

    data object SkipPressed : C3ConsentEvent()

    /** Signals that the native consent dialog
     *  was answered (either accepted or declined). */
    data class NativeConsentResult(
        val consent: C3NativeConsent,
        val approved: Boolean,
        val permissionChoice: NativePermissionChoice? = null,
    ) : C3ConsentEvent()

    /** Signals that the full native consent flow has completed. */
    data object NativeConsentFlowCompleted : C3ConsentEvent()

    /**
     * Identifies which link was tapped by its id.
     */
    data class LinkPressed(
        val id: String,
    ) : C3ConsentEvent()

    data object ContinueSkipButtonPressed : C3ConsentEvent()
    data object BackButtonPressed : C3ConsentEvent()
}
