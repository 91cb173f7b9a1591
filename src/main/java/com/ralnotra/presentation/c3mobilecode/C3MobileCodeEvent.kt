/*
 * Defines the closed set of events the mobile code screen emits as RevolverEvent values; because
 * the class is sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.ralnotra.presentation.c3mobilecode

import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.presentation.c3mobilecode.models.C3MobileCodePrivacyLink
import com.telnevel.revolver.RevolverEvent

sealed class C3MobileCodeEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3MobileCodeEvent()
    /**
     * Payload-free events are data objects, so each is a single instance that compares equal to
     * itself.
     */
    data object MobileCodeInfoPressed : C3MobileCodeEvent()
    data class PrivacyStatementPressed(val link: C3MobileCodePrivacyLink) : C3MobileCodeEvent()
    /**
     * The offer is carried by its C3OfferId.
     */
    data class OfferPressed(val offer: C3OfferId) : C3MobileCodeEvent()
    data object EditModeTogglePressed : C3MobileCodeEvent()
    data object AddOfferPressed : C3MobileCodeEvent()
    data object ShowMoreMenu : C3MobileCodeEvent()
    data class RemoveOffer(val offer: C3OfferId) : C3MobileCodeEvent()
}
