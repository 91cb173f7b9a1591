/*
 * Defines the closed set of screen states for deal redemption, so consumers can match exhaustively
 * over the loading, one-reward-per-order, information, type selection, error and maximum-reached
 * cases. Each state is also a TranslationComponent and a RevolverState. On construction, each
 * state builds a Translations holder that resolves the panel's button and header strings through
 * the inherited remoteStringRepository. Data specific to a state lives in the subclasses'
 * constructor fields, while shared text comes from translations.
 */
package com.ralnotra.presentation.dealsredemption

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem
import com.telnevel.revolver.RevolverState

sealed class DealsRedemptionState: TranslationComponent(), RevolverState {
    /**
     * Loading and OneRewardPerOrder are plain classes rather than objects, so equality between two
     * instances is by identity only.
     */
    class Loading: DealsRedemptionState()
    class OneRewardPerOrder: DealsRedemptionState()
    data class DealsRedemptionInformation(val pointCostText: String?, val accessibilityPointCostText: String?, val redemptionType: DealsRedemptionItem.DealsRedemptionType, val title: String, val description: String?, val pointsCaption: String?): DealsRedemptionState()
    data class RedemptionTypeSelection(val availableRedemptionTypes: List<DealsRedemptionItem>, val rewardAlreadyInMopBanner: String?): DealsRedemptionState()
    data class SomethingWentWrong(val title: String, val errorMessage: String, val errorCode: String, val showRetryButton: Boolean): DealsRedemptionState()
    data class MaximumDealsRedeemed(val maximumDealsMessage: String, val availableRedemptionTypes: List<DealsRedemptionItem>): DealsRedemptionState()

    //Translations
    inner class Translations {
        /**
         * Each property is resolved once, when its Translations instance is constructed.
         */
        val redeemTitle = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_TITLE)
        val goToBagText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_GO_TO_BAG_BUTTON)
        val redeemedRewardTitle = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_HEADER)
        val redeemedRewardText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_BODY)
        val redeemedRewardInstructions = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_INSTRUCTION)
        val redeemButtonText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_REDEEM_BUTTON)
        val cancelButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val viewBagButtonText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_VIEW_BAG_BUTTON)
        val tryAgainButtonText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_TRY_AGAIN_BUTTON)
        val deliverySettingsButtonText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_DELIVERY_SETTINGS_BUTTON)
        val redeemAnywayButtonText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_SAME_REWARD_REDEEM_BUTTON)
    }

    /**
     * Initialized in the base class for every state instance, so creating any state runs all
     * eleven translate calls; as an inner class, Translations needs this outer state to reach
     * remoteStringRepository.
     */
    val translations = Translations()
}
