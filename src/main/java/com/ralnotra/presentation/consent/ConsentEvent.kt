/*
 * Enumerates the inputs a consent flow receives, from the view appearing to per-field submissions
 * and the cancel, logout and continue actions.
 */
package com.ralnotra.presentation.consent

import com.ralnotra.presentation.consent.models.ConsentLink
import com.telnevel.revolver.RevolverEvent

sealed class ConsentEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : ConsentEvent()
    data class ConsentLinkPressed(val consentFieldId: String) : ConsentEvent()
    data class SubmitConsent(val consentFieldId: String, val accepted: Boolean) : ConsentEvent()
    /**
     * Unlike ConsentLinkPressed, which passes only a field id, this carries the whole link.
     */
    data class LinkPressed(val link: ConsentLink) : ConsentEvent()
    data object Cancel : ConsentEvent()
    data object Logout : ConsentEvent()
    data object ConsentContinue : ConsentEvent()
}
