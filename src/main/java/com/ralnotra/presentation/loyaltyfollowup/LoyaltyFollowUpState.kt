package com.ralnotra.presentation.loyaltyfollowup

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class LoyaltyFollowUpState : RevolverState, TranslationComponent() {
    class Loading : LoyaltyFollowUpState()

    /**
     * The consent shown, whether the updated UI is on, and the labels of the continue and (updated
     * UI only) postpone buttons.
     */
    data class LoyaltyFollowUp(
        val consent: AccountConsentField.LoyaltyConsentItem,
        val showUpdatedUi: Boolean,
        val primaryButtonLabel: String,
        val secondaryButtonLabel: String?
    ) : LoyaltyFollowUpState()

    data class GenericError(val errorState: CommonErrorState) : LoyaltyFollowUpState()

    val translations: Translations = Translations()

    inner class Translations {
        val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
}
