/*
 * Declares how repository deal and reward offers become C3OfferData items; reward conversion also
 * needs the reward section and the user's collected point count.
 */
package com.ralnotra.presentation.c3deals.models

import com.ralnotra.repository.c3deals.models.C3DealOffer
import com.ralnotra.repository.c3deals.models.C3RewardOffer

interface C3DealsListBuilder {

    fun buildDealsList(deals: List<C3DealOffer>): List<C3OfferData.Deal>

    fun buildRewardsList(
        rewards: List<C3RewardOffer>,
        section: C3DealsRewardSection,
        collectedUserPoints: Int,
    ): List<C3OfferData.Reward>

}
