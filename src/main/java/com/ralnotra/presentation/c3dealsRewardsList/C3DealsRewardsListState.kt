/*
 * Screen states for the rewards list: loading, a generic error, or the loaded list with points,
 * sections and the chosen sort. Every state shares one set of display strings through the
 * Translations instance each state builds.
 */
package com.ralnotra.presentation.c3dealsRewardsList

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSection
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSortOption
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3DealsRewardsListState : RevolverState, TranslationComponent() {

    /**
     * It is an inner class, so it can read remoteStringRepository from the enclosing
     * TranslationComponent. Only the back-button description and the points header go through
     * translate. The rest are fixed English literals.
     */
    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val rewardsHeader: String = "Rewards"
        val sortButton: String = "Sort"
        val sortOptionLowestPointsFirst: String = "Lowest points first"
        val sortOptionHighestPointsFirst: String = "Highest points first"
        val readyToRedeemHeader: String = "Ready to Redeem"
        val breakfastRewardsHeader: String = "Breakfast Rewards"
        val learnMoreReadyToRedeem: String = "Learn more about ready to redeem"
        val learnMoreAboutBreakfast: String = "Learn more about breakfast"
        val learnMoreReadyToRedeemSheetTitle: String = "About Ready to Redeem"
        val learnMoreReadyToRedeemSheetBody: String = "These are rewards you've already unlocked and can claim right away."
        val learnMoreAboutBreakfastSheetTitle: String = "About Breakfast Rewards"
        val learnMoreAboutBreakfastSheetBody: String = "Breakfast rewards are available between 5am and 11am."
        /**
         * "%s" is passed in as the value, so the translated text keeps a format slot. The caller
         * fills it later with the point number.
         */
        val offerPointsHeader =
            remoteStringRepository.translate(
                PhraseKeys.OFFER_POINTS_HEADER,
                mapOf("offer_points_header_number" to "%s"),
            )
    }

    /**
     * This is set when the base class is built, so each new state object calls translate again for
     * both keys.
     */
    val translations = Translations()

    data class GenericError(val errorState: CommonErrorState) : C3DealsRewardsListState()
    data object Loading : C3DealsRewardsListState()

    /**
     * The two reward lists are nullable, so null is a separate case from an empty list.
     * currentPoints is already a String, so any formatting happens before this state is built.
     */
    data class RewardsList(
        val currentPoints: String,
        val readyToRedeem: List<C3OfferData.Reward>?,
        val breakfastRewards: List<C3OfferData.Reward>?,
        val sections: List<C3DealsRewardsListSection>,
        val selectedSortOption: C3DealsRewardsListSortOption,
    ) : C3DealsRewardsListState()
}
