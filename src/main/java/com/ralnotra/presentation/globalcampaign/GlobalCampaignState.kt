/*
 * Models every screen of the global campaign flow as one closed set of states: loading, a login
 * prompt, market-unavailable, already-used and redeemed messages with their display texts, and a
 * wrapped common error.
 */
package com.ralnotra.presentation.globalcampaign

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class GlobalCampaignState : TranslationComponent(), RevolverState {
    
    /**
     * A plain class, not data, so two Loading instances are equal only when they are the same
     * object.
     */
    class Loading : GlobalCampaignState()

    data class NeedsLogin(
        val title: String,
        val supportingText: String,
        val loginButtonText: String,
        val skipDealButtonText: String
    ) : GlobalCampaignState()

    data class NotAvailableInMarket(
        val title: String,
        val supportingText: String,
        val buttonText: String
    ) : GlobalCampaignState()


    data class DealAlreadyUsed(
        val title: String,
        val supportingText: String,
        val buttonText: String
    ) : GlobalCampaignState()

    data class DealSuccessfullyRedeemed(
        val title: String,
        val supportingText: String,
        val buttonText: String
    ) : GlobalCampaignState()


    /**
     * Built from a CommonErrorState rather than its own texts, so error screens reuse the shared
     * error presentation.
     */
    data class GenericError(
        val errorState: CommonErrorState
    ) : GlobalCampaignState()

    /**
     * Inner, so it reads the enclosing state's remoteStringRepository; the close text is looked up
     * once, when a Translations instance is created.
     */
    inner class Translations {
        val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }
}
