/*
 * Sealed hierarchy of Revolver events; data classes carry payloads, while data objects mark user
 * actions that need no arguments.
 */
package com.ralnotra.presentation.privacyanddata

import com.ralnotra.core.models.UrlLink
import com.telnevel.revolver.RevolverEvent

sealed class PrivacyAndDataEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : PrivacyAndDataEvent()

    data class PrivacyStatementLinkPressed(
        val link: UrlLink,
        val permissionId: String

    ) : PrivacyAndDataEvent()

    /**
     * Carries a consent id together with its new accepted flag.
     */
    data class PrivacyAndDataSaved(
        val consentId: String,
        val accepted: Boolean
    ) : PrivacyAndDataEvent()

    data object AlertCancelPressed: PrivacyAndDataEvent()

    data object ListOfPartnersPressed: PrivacyAndDataEvent()

    data object BackButtonPressed: PrivacyAndDataEvent()
}
