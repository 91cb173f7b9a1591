/*
 * User and lifecycle events for the account details screen's logic: the view appearing with a
 * parameter string, button and link presses, and saved consent or loyalty choices.
 */
package com.ralnotra.presentation.accountdetails

import com.telnevel.revolver.RevolverEvent

sealed class AccountDetailsEvent : RevolverEvent {

    data class ViewAppeared(val params: String) : AccountDetailsEvent()
    data object Logout : AccountDetailsEvent()
    data object ChangePasswordPressed : AccountDetailsEvent()
    data object PrivacyLinkPressed : AccountDetailsEvent()
    data object TermsAndConditionsLinkPressed : AccountDetailsEvent()
    data object DeleteAccountButtonPressed : AccountDetailsEvent()
    data object DeleteAccountLogoutPressed : AccountDetailsEvent()
    /**
     * Carries the consent field's id together with whether the user accepted it.
     */
    data class ConsentOptionsSaved(val consentFieldId: String, val accepted: Boolean) : AccountDetailsEvent()
    data class LoyaltySaved(val hasAcceptedLoyalty: Boolean) : AccountDetailsEvent()
}
