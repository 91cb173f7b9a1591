package com.ralnotra.presentation.accountdetails

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.accountdetails.models.AccountMyMLogo
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

/**
 * Represents the state of the account details screen.
 */
sealed class AccountDetailsState : TranslationComponent(), RevolverState {

    /**
     * Every state, Loading and GenericError included, resolves the shared strings here on
     * construction. A subclass that overrides this property still runs this initializer first.
     */
    open val translations: Translations = Translations()

    /**
     * Screen state indicating that we are loading
     */
    class Loading : AccountDetailsState()

    /**
     * Screen state indicating that we have gotten a general error
     * that should be shown to the user
     * @param errorState Contains the error information
     */
    data class GenericError(
        val errorState: CommonErrorState
    ) : AccountDetailsState()

    /**
     * Communication Preferences screen state indicating we have data or are loading
     * @param consents Consent fields to show
     * @param isLoading Should show loading
     * @param errorBanner Error banner to show, if any
     */
    data class CommunicationSettings(
        val consents: List<AccountConsentField>,
        val isLoading: Boolean,
        val errorBanner: Banner? = null
    ) : AccountDetailsState() {
        // Built once per instance, so the remote strings are looked up when the state is created,
        // not on each read. A new state or a copy() is needed to pick up changed strings. Declared
        // in the body, this field is left out of equals, hashCode and the copy parameters.
        private val consentOptionsTranslations = ConsentOptionsTranslations()

        // Returns the field built above, so the override does no lookup of its own.
        override val translations get() = consentOptionsTranslations
        // As an inner class, its base Translations binds to this same state and uses its
        // remoteStringRepository. The shared save and back strings are resolved together with
        // these.
        inner class ConsentOptionsTranslations  : Translations() {
            val communicationsSettingsTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_COMMUNICATIONS_SETTINGS_HEADER_LABEL)
            val privacyStatementButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_COMMUNICATIONS_SETTINGS_PRIVACY_STATE_BUTTON)
        }

    }


    /**
     * Represents the current state of account security field & translations
     */
    class AccountSecurity : AccountDetailsState() {
        /**
         * Resolved once when the state is constructed, the same as in the other states.
         */
        private val securityTranslations = AccountSecurityTranslation()
        override val translations
            get() = securityTranslations

        /**
         * Represents Translations for @see [AccountDetailsState.AccountSecurity] container
         * @property accountSecurityTitle represents account security title string from the remote strings
         * @property accountSecuritySubtitle represents account security subtitle string from the remote strings
         * @property accountSecurityDescription represents account security description string from the remote strings
         * @property accountSecurityButtonText represents account security button text string from the remote strings
         * */
        inner class AccountSecurityTranslation  : Translations() {
            val accountSecurityTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_PASSWORD_HEADER_LABEL)
            val accountSecuritySubtitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_MFA_HEADER_LABEL)
            val accountSecurityDescription = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_MFA_BODY_LABEL)
            val accountSecurityButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_CHANGE_PASSWORD_BUTTON)
        }
    }

    /**
     * Loyalty screen state indicating we have data or are in loading
     */
    data class Loyalty(
        val acceptedLoyalty: Boolean,
        val isLoading: Boolean,
        val errorBanner: Banner? = null,
        val mymLogo: AccountMyMLogo,
    ) : AccountDetailsState() {
        /**
         * Resolved once per instance. A copy() with a new logo or loading flag looks up these
         * strings again.
         */
        private val loyaltyTranslations = LoyaltyTranslations()

        override val translations get() = loyaltyTranslations
        inner class LoyaltyTranslations  : Translations() {
            val loyaltyTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_LOYALTY_CONSENT_HEADER_LABEL)
            val loyaltyDescription = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_LOYALTY_CONSENT_DESCRIPTION_LABEL)
            val loyaltyDetails = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_LOYALTY_CONSENT_BODY_LABEL)
            val privacyStatementButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_LOYALTY_CONSENT_PRIVACY_STATEMENT_BUTTON)
            /**
             * Uses the deal list key, so a change to that phrase also changes this label.
             */
            val accessibilityMyMLogoDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL)
        }

    }

    /**
     * Delete Account screen state
     * @param isLoading Should show loading
     */
    data class DeleteAccount(val isLoading: Boolean) : AccountDetailsState() {
        /**
         * Resolved at construction, before any logout dialog built from these strings is shown.
         */
        private val deleteAccountTranslations = DeleteAccountTranslations()
        override val translations get() = deleteAccountTranslations

        inner class DeleteAccountTranslations  : Translations() {
            val deleteAccountTitle: String  = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_DELETE_ACCOUNT_HEADER_LABEL)
            val deleteAccountDescription: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_DELETE_ACCOUNT_BODY_LABEL)
            val deleteAccountRedirect: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_DELETE_ACCOUNT_REDIRECT_BUTTON)
            val termsAndConditionsLinkText : String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_DELETE_ACCOUNT_TERMS_HEADER_LABEL)
            val logoutSubtitle: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_LOGOUT_DIALOG_HEADER_LABEL)
            val logoutDescription: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_LOGOUT_DIALOG_BODY_LABEL)
            /**
             * The shared cancel key, so this text changes with every screen that uses it.
             */
            val logoutCancelButtonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
            val logoutAcceptButtonText: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DETAIL_LOGOUT_DIALOG_LOGOUT_BUTTON)
            /**
             * Uses the deal list key, the same one as in the loyalty state.
             */
            val accessibilityMyMLogoDescription: String = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL)
        }
    }

    /**
     * Common translation container for sharing data in between all container's @see [AccountDetailsState]
     * @property saveButtonText represents common save button text string from the remote strings
     * @property navigationButtonContentDescription represents common navigation button content description string from the remote strings
     */
    open inner class Translations {
        /**
         * Runs in every Translations constructor, so each subclass container also carries these
         * two strings.
         */
        val saveButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_SAVE)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
}
