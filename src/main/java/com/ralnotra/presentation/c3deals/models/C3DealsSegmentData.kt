/*
 * Holds one segment of deals-screen data, either deal offers or rewards; being sealed, a when over
 * it can cover both cases without an else.
 */
package com.ralnotra.presentation.c3deals.models

sealed class C3DealsSegmentData {

    data class Deals(
        val restaurant: C3DealsRestaurant,
        val filters: C3DealsOfferFilters?,
        val filteredResultsCount: String?,
        val noContentMessage: C3DealsNoContent?,
        val deals: List<C3OfferData>,
        val showShowAllButton: Boolean
    ) : C3DealsSegmentData()

    data class Rewards(
        val restaurant: C3DealsRestaurant,
        val points: Points,
        val section: Sections,
        val hasBonusCampaign: Boolean
    ) : C3DealsSegmentData() {

        data class Points(
            val current: String,
            val expiring: String?
        )

        data class Sections(
            val pickedForYou : C3RewardsOrEmpty,
            val readyToRedeem : List<C3OfferData.Reward>?,
            val partnerRewards: List<C3OfferData.Reward>?,
            val activeCodes: List<C3OfferData.Reward>?,
        )
    }
}
