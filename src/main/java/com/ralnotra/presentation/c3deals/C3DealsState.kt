/*
 * Models the deals screen as a sealed set of states: loading, deals loaded, rewards loaded, or a
 * generic error. Each state carries an optional segment control. Every state instance builds a
 * Translations object during construction. That object reads the remoteStringRepository available
 * to the state and resolves all the fixed screen labels.
 */
package com.ralnotra.presentation.c3deals

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3deals.models.C3DealsNoContent
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentControl
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentData
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3DealsState : TranslationComponent(), RevolverState {
    /**
     * Nullable in every subtype, so readers must handle a state without a control. For example,
     * the Koin error factory builds GenericError with null here.
     */
    abstract val segmentControl: C3DealsSegmentControl?

    data class Loading(
        override val segmentControl: C3DealsSegmentControl?
    ) : C3DealsState()

    data class DealsLoaded(
        override val segmentControl: C3DealsSegmentControl?,
        val segment: C3DealsSegmentData.Deals
    ) : C3DealsState()

    data class RewardsLoaded(
        override val segmentControl: C3DealsSegmentControl?,
        val segment: C3DealsSegmentData.Rewards
    ) : C3DealsState()

    /**
     * noContentMessage may be null. In that case only errorState describes the failure.
     */
    data class GenericError(
        override val segmentControl: C3DealsSegmentControl?,
        val errorState: CommonErrorState,
        val noContentMessage: C3DealsNoContent?
    ) : C3DealsState()

    /**
     * This runs in the base-class initializer, so each new state, including each data class
     * copy(), translates every label again. It is declared in the class body rather than the
     * primary constructor, so it plays no part in the generated equals or hashCode.
     */
    val translations = Translations()

    /**
     * Declared inner so its initializers can reach the enclosing state's remoteStringRepository.
     */
    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(
            PhraseKeys.SHARED_BACK
        )

        val moreMenuButtonContentDescription = remoteStringRepository.translate(
            PhraseKeys.SHARED_MORE_MENU_BUTTON_CONTENT_DESCRIPTION
        )

        val offerTitleBarLabel = remoteStringRepository.translate(
            PhraseKeys.OFFER_TITLE_BAR_LABEL
        )
        // The property name and the phrase key differ: this reads the OFFER_YOUR_REWARDS_HEADER
        // key.
        val pickedForYouHeader = remoteStringRepository.translate(
            PhraseKeys.OFFER_YOUR_REWARDS_HEADER
        )
        val viewAllRewardsButton = remoteStringRepository.translate(
            PhraseKeys.OFFER_BUTTON_VIEW_ALL_REWARDS_LABEL
        )
        val bonusesHeader = remoteStringRepository.translate(
            PhraseKeys.OFFER_BONUSES_HEADER
        )
        val bonusesButtonTitle = remoteStringRepository.translate(
            PhraseKeys.OFFER_BUTTON_BONUSES_TITLE
        )
        val bonusesButtonSubtitle = remoteStringRepository.translate(
            PhraseKeys.OFFER_BUTTON_BONUSES_SUBTITLE
        )
        val partnerRewardsHeader = remoteStringRepository.translate(
            PhraseKeys.OFFER_PARTNER_REWARDS_HEADER
        )
        val activeCodesHeader = remoteStringRepository.translate(
            PhraseKeys.OFFER_YOUR_ACTIVE_CODES_HEADER
        )
        // The value comes from a caption key, OFFER_READY_TO_USE_CAPTION, not from a header key.
        val readyToRedeemHeader = remoteStringRepository.translate(
            PhraseKeys.OFFER_READY_TO_USE_CAPTION
        )
        val viewPointsHistoryButton = remoteStringRepository.translate(
            PhraseKeys.OFFER_BUTTON_VIEW_POINTS_HISTORY_LABEL
        )
        val howRewardsWorkButton = remoteStringRepository.translate(
            PhraseKeys.OFFER_BUTTON_HOW_REWARDS_WORK_LABEL
        )
        val learnMorePickedForYouButton = remoteStringRepository.translate(
            PhraseKeys.OFFER_LEARN_MORE_YOUR_REWARDS_LINK
        )
        val learnMoreReadyToRedeemButton = remoteStringRepository.translate(
            PhraseKeys.OFFER_LEARN_MORE_READY_TO_REDEEM
        )
        val learnMorePartnerRewardsButton = remoteStringRepository.translate(
            PhraseKeys.OFFER_LEARN_MORE_PARTNER_REWARDS_LINK
        )
        // Resolved from the PARTNER_CODES link key, not from an active-codes key.
        val learnMoreActiveCodesButton = remoteStringRepository.translate(
            PhraseKeys.OFFER_LEARN_MORE_PARTNER_CODES_LINK
        )
        // The placeholder is filled with a literal "%s", so the translated text keeps a format
        // slot. A later format call with 120, for example, puts 120 in place of %s.
        val offerPointsHeader = remoteStringRepository.translate(
            PhraseKeys.OFFER_POINTS_HEADER,
            mapOf("offer_points_header_number" to "%s")
        )
        val dealsHeader = remoteStringRepository.translate(
            PhraseKeys.OFFER_OFFER_TYPE_TOGGLE_DEALS_TEXT
        )
        // Uses OFFER_BUTTON_SHOW_ALL_LABEL. This is a different key from the
        // OFFER_BUTTON_SHOW_ALL_DEALS_LABEL used by the no-content builder.
        val showAllDealsButton = remoteStringRepository.translate(
            PhraseKeys.OFFER_BUTTON_SHOW_ALL_LABEL
        )
    }
}
