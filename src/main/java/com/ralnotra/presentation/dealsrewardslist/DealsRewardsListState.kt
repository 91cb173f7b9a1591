/*
 * Models the deals rewards list screen as a sealed set of states: loading, a generic error
 * wrapping a common error state, and a loaded state with filters, optional reward sections and
 * points. Each state and nested card resolves its display strings through the inherited
 * remoteStringRepository when constructed.
 */
package com.ralnotra.presentation.dealsrewardslist

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.deals.models.DealsFilter
import com.ralnotra.presentation.deals.models.DealsRewardCard
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsRewardsListState : TranslationComponent(), RevolverState {
    /**
     * Only filters and totalPoints must be passed, and each section and the banner default to
     * null. This lets a loaded screen show any mix of unburned rewards, redeemable rewards and the
     * empty card.
     */
    data class Loaded(val filters: List<DealsFilter>,
                      val unburnedContent: UnburnedContent? = null,
                      val rewardsContent: RewardsContent? = null,
                      val noDealsCard: NoDealsCard? = null,
                      val totalPoints: String?,
                      val pointsWarningBanner: Banner? = null,
                      val accessibilityTotalPoints : String?= null) : DealsRewardsListState() {

        /**
         * Title and description are body properties, so data-class equality and copy look only at
         * the rewards list, while the strings are translated once per instance.
         */
        data class UnburnedContent(val rewards: List<DealsRewardCard>) : TranslationComponent() {
            val title = remoteStringRepository.translate(PhraseKeys.DEAL_REWARD_LIST_UNBURNT_REWARDS_HEADER)
            val description = remoteStringRepository.translate(PhraseKeys.DEAL_REWARD_LIST_UNBURNT_REWARDS_BODY)
        }

        data class RewardsContent(val rewards: List<DealsRewardCard>) : TranslationComponent() {
            val title = remoteStringRepository.translate(PhraseKeys.DEAL_REWARD_LIST_REDEEM_FOR_POINTS_TITLE)
        }

        class NoDealsCard : TranslationComponent() {
            val title
                 = remoteStringRepository.translate(PhraseKeys.DEAL_REWARD_LIST_EMPTY_REWARD_HEADER)
            val description = remoteStringRepository.translate(PhraseKeys.DEAL_REWARD_LIST_EMPTY_REWARD_BODY)
        }

    }

    data class GenericError(val errorState: CommonErrorState) : DealsRewardsListState()
    class Loading : DealsRewardsListState()


    inner class Translations {
        val header = remoteStringRepository.translate(PhraseKeys.DEAL_REWARD_LIST_REWARD_HEADER)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val accessibilityFilterDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_FILTER_ITEM_ACCESSIBILITY_LABEL)
    }

    /**
     * Set in the initializer, so every state instance, including each Loading, translates these
     * three strings when it is created.
     */
    open val translations = Translations()
}
