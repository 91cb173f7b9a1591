/*
 * Models the loyalty-card scan screen as loading, a loaded code with its info box, or a generic
 * error, each with translated labels resolved when the state is created.
 */
package com.ralnotra.presentation.deals.scanloyaltycard

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.deals.models.DealsLoyaltyCode
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsScanLoyaltyCardState : TranslationComponent(), RevolverState {
    /**
     * Delegation forwards every DealsLoyaltyCode member to data, so this state can be read as the
     * code itself.
     */
    data class Loaded(val data: DealsLoyaltyCode, val loyaltyInfoBox: LoyaltyInfoBox) : DealsScanLoyaltyCardState(), DealsLoyaltyCode by data
    class Loading : DealsScanLoyaltyCardState()
    data class GenericError(val errorState: CommonErrorState) : DealsScanLoyaltyCardState()

    /**
     * Built in the base constructor, so each state instance translates all six keys once.
     */
    open val translations: Translations = Translations()
    /**
     * Inner, so it uses the enclosing state's remoteStringRepository.
     */
    inner class Translations {
        val title = remoteStringRepository.translate(PhraseKeys.DEAL_SCAN_TITLE)
        val description = remoteStringRepository.translate(PhraseKeys.DEAL_SCAN_DESCRIPTION)
        val tryAgainButton = remoteStringRepository.translate(PhraseKeys.SHARED_TRY_AGAIN)
        val problemsWithScanningButton = remoteStringRepository.translate(PhraseKeys.DEAL_PROBLEM_SCANNING_LINK)
        val errorMessage = remoteStringRepository.translate(PhraseKeys.DEAL_SCAN_ERROR)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }

    /**
     * Equality and copy consider only imageDescription; title is translated anew for each
     * instance.
     */
    data class LoyaltyInfoBox(val imageDescription: String) : TranslationComponent() {
        val title = remoteStringRepository.translate(PhraseKeys.DEAL_SCAN_INFO_BOX)
    }
}
