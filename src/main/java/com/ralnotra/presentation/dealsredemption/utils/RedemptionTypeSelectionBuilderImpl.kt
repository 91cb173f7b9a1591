/*
 * Decides which redemption buttons a deal's detail panel offers and whether a "reward already
 * reserved" banner appears. A fixed, pre-translated list of Pickup, Delivery and In-restaurant
 * items is filtered per deal. The filter uses ordering and delivery availability, account tester
 * flags, the deal's tags and status, and whether its offer id sits in an ongoing order or the bag.
 */
package com.ralnotra.presentation.dealsredemption.utils

import app.gmal.mop.mcd.order.Order
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.presentation.dealsredemption.DealsRedemptionState
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.models.DealsOfferStatus

/**
 * `order` is a function, so each offer-id lookup calls it for a current Order.
 */
class RedemptionTypeSelectionBuilderImpl(
    private val dealsRepository: DealsRepository,
    private val accountRepository: AccountRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val order: () -> Order,
    private val featureToggles: FeatureToggles,
) : RedemptionTypeSelectionBuilder {

    /**
     * Button texts are translated once, when the builder is created. Filtering preserves this
     * order, so the result always lists Pickup, Delivery, In-restaurant.
     */
    private val redemptionItems = listOf(
        DealsRedemptionItem(
            redemptionType = DealsRedemptionItem.DealsRedemptionType.Pickup,
            buttonText = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_ADD_TO_BAG),
        ),
        DealsRedemptionItem(
            redemptionType = DealsRedemptionItem.DealsRedemptionType.Delivery,
            buttonText = remoteStringRepository.translate(
                PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_ADD_TO_DELIVERY
            ),
        ),
        DealsRedemptionItem(
            redemptionType = DealsRedemptionItem.DealsRedemptionType.InRestaurant,
            buttonText = remoteStringRepository.translate(
                PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_SCAN_IN_RESTAURANT
            ),
        ),
    )

    /**
     * Returns no ids when ordering is disabled, even for an order tester who still gets Pickup; a
     * null result from the order becomes an empty list.
     */
    private suspend fun loadOngoingOfferIds(): List<String> = when {
        !dealsRepository.orderIsEnabled -> emptyList()
        else -> order().allOfferInOngoingOrders() ?: emptyList()
    }

    private suspend fun loadBagOfferIds(): List<String> = when {
        !dealsRepository.orderIsEnabled -> emptyList()
        else -> order().allOffersInBag() ?: emptyList()
    }

    override suspend fun buildRedemptionSelection(deal: DealsDetailsItem): DealsRedemptionState.RedemptionTypeSelection {
        val pickupEnabled = dealsRepository.orderIsEnabled || accountRepository.isOrderTester
        val deliveryEnabled = dealsRepository.deliveryIsEnabled || accountRepository.isDeliveryTester
        // Elvis binds tighter than ||, so a non-Reward deal counts here only when its status is
        // Renewable.
        val isUnburnedOrRenewable =
            (deal as? DealsDetailsItem.Reward)?.isReturnUnburned ?: false || deal.status == DealsOfferStatus.Renewable
        // Offer ids are compared as strings, so the id is converted with toString first.
        val inOngoingOrders = loadOngoingOfferIds().contains(deal.offerKey.offerId.toString())
        val inBag = loadBagOfferIds().contains(deal.offerKey.offerId.toString())
        // Example: a reward whose id 42 is in the bag gives true; with the refactor toggle off the
        // banner shows and Pickup and Delivery drop out, leaving In-restaurant unless tagged
        // exclude_restaurant.
        val isReward = deal.isReward && (inOngoingOrders || inBag)
        val redemptionRefactorEnabled = featureToggles.isFeatureEnabled(
            feature = FeatureToggle.EnableRedemptionRefactor
        )
        val showRewardAlreadyInMopBanner = isReward && !redemptionRefactorEnabled

        return DealsRedemptionState.RedemptionTypeSelection(
            availableRedemptionTypes = redemptionItems
                .filter { redemptionItem ->
                    when (redemptionItem.redemptionType) {
                        // Each exclude tag removes its own button whatever the other conditions;
                        // In-restaurant depends on its tag alone.
                        DealsRedemptionItem.DealsRedemptionType.Delivery -> !deal.contentTags.contains("exclude_delivery") && (deliveryEnabled && !isUnburnedOrRenewable && !showRewardAlreadyInMopBanner)
                        DealsRedemptionItem.DealsRedemptionType.Pickup -> !deal.contentTags.contains("exclude_pickup") && (pickupEnabled && !isUnburnedOrRenewable && !showRewardAlreadyInMopBanner)
                        DealsRedemptionItem.DealsRedemptionType.InRestaurant -> !deal.contentTags.contains("exclude_restaurant")
                        // Third-party redemption is never offered here
                        DealsRedemptionItem.DealsRedemptionType.ThirdParty -> false
                    }
                },
            rewardAlreadyInMopBanner = if (showRewardAlreadyInMopBanner) remoteStringRepository.translate(
                PhraseKeys.DEAL_REDEMPTION_REWARD_ALREADY_RESERVED_BANNER
            ) else null
        )
    }
}
