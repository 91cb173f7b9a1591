/*
 * Models a reward offer as a sealed hierarchy with two data-class variants. Both variants share an
 * id, image fields, a name and a points value. They differ in how availability is typed, and only
 * the food variant lists fulfillment types.
 */
package com.ralnotra.repository.c3deals.models

import com.ralnotra.core.c3.C3OfferId

/**
 * Common properties of a reward offer. Food and Partner are the only cases.
 */
sealed class C3RewardOffer {
    abstract val id: C3OfferId
    abstract val imageUrl: String?
    abstract val imageDescription: String?
    abstract val name: String
    abstract val points: Int

    data class Food(
        override val id: C3OfferId,
        override val imageUrl: String?,
        override val imageDescription: String?,
        override val name: String,
        override val points: Int,
        val availability: C3OfferAvailability,
        val fulfillmentTypes: List<C3OfferFulfillmentType>
    ) : C3RewardOffer()

    /**
     * Unlike Food, this variant carries no fulfillment types, and its availability uses a
     * partner-specific type.
     */
    data class Partner(
        override val id: C3OfferId,
        override val imageUrl: String?,
        override val imageDescription: String?,
        override val name: String,
        override val points: Int,
        val availability: C3PartnerRewardAvailability
    ) : C3RewardOffer()
}
