/*
 * Models the consent screen's states as a sealed hierarchy: a loading state, a selection state
 * holding consent fields, links and layout flags, and a generic error wrapping a CommonErrorState.
 * Every state object also builds a Translations instance when it is constructed. That instance
 * reads each UI string through remoteStringRepository, which the state reaches as a
 * TranslationComponent. The strings are therefore resolved once per state object, not on each
 * read.
 */
package com.ralnotra.presentation.consent

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.consent.models.ConsentLink
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

/**
 * Being sealed, a when over ConsentState can cover its three subclasses without an else branch.
 */
sealed class ConsentState : TranslationComponent(), RevolverState {

    /**
     * A plain class rather than an object or data class, so two Loading instances are equal only
     * when they are the same instance.
     */
    class Loading : ConsentState()

    /**
     * As a data class, copy(isLoading = true) keeps the consents, links and flags while toggling
     * only the loading flag.
     */
    data class ConsentSelection(val consents: List<AccountConsentField>,
                                val showLogout: Boolean,
                                val isLoading: Boolean = false,
                                val links: List<ConsentLink>,
                                val isLinkPositionFirst: Boolean,
                                val isCheckboxes: Boolean
    ) : ConsentState()

    data class GenericError(val errorState: CommonErrorState) : ConsentState()

    /**
     * Inner, so its initialisers can reach the enclosing state's remoteStringRepository.
     */
    inner class Translations {
        //Consent List
        val consentHeader: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_HEADER)
        val consentButtonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_CONTINUE)
        val consentRequiredCaption: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_REQUIRED_FIELD_LABEL)
        val consentRequiredError: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_REQUIRED_FIELD_NOT_ACCEPTED_ERROR)
        val consentFooter: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_BODY)
        val loyaltyInfoButton: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_LOYALTY_CONSENT_CONFIRM_BUTTON)

        //Logout
        val logoutTitle: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_LOGOUT_DIALOG_TITLE)
        val logoutSubtitle: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_LOGOUT_DIALOG_HEADER)
        val logoutDescription: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_LOGOUT_DIALOG_BODY)
        val logoutAcceptButton: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_LOGOUT_DIALOG_CONFIRM_BUTTON)
        val logoutCancelButton: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)

        val navigationButtonContentDescription : String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)

        val toggleEnabled: String = remoteStringRepository.translate(PhraseKeys.SHARED_ENABLED)
        val toggleDisabled: String = remoteStringRepository.translate(PhraseKeys.SHARED_DISABLED)
    }

    /**
     * Built during construction, so every translate call above runs for each new state, including
     * each data class copy.
     */
    val translations = Translations()

}
