/*
 * Models the loyalty info screen as loading, as content holding a loyalty follow-up consent, or as
 * a generic error. Every state also carries button labels translated through the inherited
 * remoteStringRepository.
 */
package com.ralnotra.presentation.loyaltyinfo

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class LoyaltyInfoState : RevolverState, TranslationComponent() {
    /**
     * Loading is a plain class rather than a data class, so two Loading instances are never equal.
     */
    class Loading : LoyaltyInfoState()
    data class LoyaltyInfo(val loyaltyConsentFollowUp: AccountConsentField.LoyaltyConsentItem.LoyaltyConsentFollowUp) : LoyaltyInfoState()
    data class GenericError(val errorState: CommonErrorState) : LoyaltyInfoState()

    /**
     * This is initialised in the base class during construction, so each new state instance
     * translates both labels once.
     */
    val translations: Translations = Translations()

    inner class Translations {
        val loyaltyInfoButton: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_LOYALTY_CONSENT_CONFIRM_BUTTON)
        val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
}
