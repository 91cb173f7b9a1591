/*
 * A titled group of rewards for the rewards list, with a locked flag.
 */
package com.ralnotra.presentation.c3dealsRewardsList.models

import com.ralnotra.presentation.c3deals.models.C3OfferData

data class C3DealsRewardsListSection(
    val title: String,
    val isLocked: Boolean,
    val rewards: List<C3OfferData.Reward>,
)
