/*
 * Lists the events the rewards list accepts: its appearance with a parameter string, a reward
 * coming into view or being pressed, and a filter identified by id being switched on or off.
 */
package com.ralnotra.presentation.dealsrewardslist

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.presentation.deals.models.DealsRewardCard
import com.telnevel.revolver.RevolverEvent

sealed class DealsRewardsListEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : DealsRewardsListEvent()
    data class RewardComesIntoView(val offerKey: DealsOfferKey) : DealsRewardsListEvent()
    data class RewardPressed(val dealsRewardItem: DealsRewardCard) : DealsRewardsListEvent()
    data class FilterPressed(val id: String, val isEnabled: Boolean) : DealsRewardsListEvent()
}
