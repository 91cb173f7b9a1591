/*
 * Models the offers the presentation layer shows as two kinds, rewards and deals. Both share an
 * id, title, optional image and subtitle, and differ in their extra fields and state type; a
 * nested holder groups display strings.
 */
package com.ralnotra.presentation.c3deals.models

import com.ralnotra.core.c3.C3OfferId

/**
 * Being sealed, a when over an offer covers Reward and Deal exhaustively without an else branch.
 */
sealed class C3OfferData {
    abstract val id: C3OfferId
    abstract val title: String
    /**
     * Null means no image, yet imageDescription stays non-null.
     */
    abstract val imageUrl: String?
    abstract val imageDescription: String
    abstract val subtitle: String?

    data class Reward(
        override val id: C3OfferId,
        override val title: String,
        override val imageUrl: String?,
        override val imageDescription: String,
        override val subtitle: String?,
        val points: String?,
        val state: C3RewardOfferState
    ) : C3OfferData()

    data class Deal(
        override val id: C3OfferId,
        override val title: String,
        override val imageUrl: String?,
        override val imageDescription: String,
        override val subtitle: String?,
        val state: C3DealOfferState
    ) : C3OfferData()

    /**
     * Nested but not a subclass, so it is never one of the offer cases.
     */
    data class Translations(
        val unavailableDuringBreakfastTranslation: String,
        val unavailableDuringLunchTranslation: String,
        val unavailableDuringDinnerTranslation: String,
        val unavailableUnknown: String,
        val unavailableSoldOut: String,
        val fulfillmentMcDeliveryExclusive: String,
        val fulfillmentPickupExclusive: String,
        val points: String,
        val pointsToGo: String,
        val readyToRedeem: String
    )
}
