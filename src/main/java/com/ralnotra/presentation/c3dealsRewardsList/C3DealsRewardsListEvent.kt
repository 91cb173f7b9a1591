/*
 * Inputs to the rewards list logic: the view appearing, or a press on a reward, a section title, a
 * section's learn-more link or a sort option.
 */
package com.ralnotra.presentation.c3dealsRewardsList

import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSectionType
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSortOption
import com.telnevel.revolver.RevolverEvent

sealed class C3DealsRewardsListEvent : RevolverEvent {
    /**
     * The parameters arrive as one unparsed String, so whatever handles this event must read them
     * itself.
     */
    data class ViewAppeared(val params: String) : C3DealsRewardsListEvent()
    data class RewardPressed(val rewardId: C3OfferId) : C3DealsRewardsListEvent()
    data class SectionTitlePressed(val section: C3DealsRewardsListSectionType) : C3DealsRewardsListEvent()
    data class LearnMorePressed(val section: C3DealsRewardsListSectionType) : C3DealsRewardsListEvent()
    data class SortOptionPressed(val sortOption: C3DealsRewardsListSortOption) : C3DealsRewardsListEvent()
}
