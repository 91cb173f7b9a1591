/*
 * Lists the user actions and the appearance signal the deals screen can emit, as subclasses of one
 * sealed type implementing RevolverEvent; since it is sealed, an exhaustive when over it must
 * handle every case, so adding one breaks such handlers until updated.
 */
package com.ralnotra.presentation.c3deals

import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.presentation.c3deals.models.C3DealsFilterVariant
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentActionType
import com.ralnotra.presentation.c3deals.models.C3DealsRewardSection
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.telnevel.revolver.RevolverEvent

sealed class C3DealsEvent : RevolverEvent {
    data class ViewAppeared(val params: String): C3DealsEvent()
    /**
     * A plain object rather than a data object, so its toString shows the class name and a hash
     * instead of just the name.
     */
    object ShowMoreMenu: C3DealsEvent()
    data object ShowAllDealsPressed : C3DealsEvent()
    data object ShowAllRewardsPressed : C3DealsEvent()
    data class SectionTitlePressed(val section: C3DealsRewardSection) : C3DealsEvent()
    data object BonusesPressed : C3DealsEvent()
    data object ExpiringPointsPressed : C3DealsEvent()
    data object ViewPointsHistoryPressed : C3DealsEvent()
    data object HowRewardsWorkPressed : C3DealsEvent()
    data object RestaurantSelectorPressed : C3DealsEvent()
    data class LearnMoreAboutSectionPressed(val section: C3DealsRewardSection) : C3DealsEvent()
    data class NoContentMessagePressed(val action: C3DealsNoContentActionType) : C3DealsEvent()
    data class DealPressed(val dealId: C3OfferId) : C3DealsEvent()
    /**
     * Carries the section along with the id, unlike DealPressed.
     */
    data class RewardPressed(val rewardId: C3OfferId, val section: C3DealsRewardSection) : C3DealsEvent()
    data class FilterPressed(val filterId: C3DealsFilterVariant) : C3DealsEvent()
    /**
     * Accepts only the OfferType subtype of C3DealsSegment.
     */
    data class SegmentControlPressed(val selectedSegment: C3DealsSegment.OfferType) : C3DealsEvent()
}
