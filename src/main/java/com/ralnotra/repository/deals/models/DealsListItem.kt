/*
 * Models a deals list as one sealed type with two data variants, Deal and Reward, which share
 * every abstract property. The base class computes activation state, animation overlay and offer
 * key from those shared properties, so the computed values behave the same for either variant.
 */
package com.ralnotra.repository.deals.models

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.models.Animation
import kotlin.time.Instant
import kotlinx.datetime.LocalTime

/**
 * Generic deals list model, independent of the underlying APIs storing the data.
 */
sealed class DealsListItem {
    abstract val title: String
    abstract val id: Int
    /**
     * Nullable and combined with id in offerKey, so an item without an instance id still gets a
     * key.
     */
    abstract val offerInstanceId: String?
    abstract val dailyEndTime: LocalTime?
    abstract val dailyStartTime: LocalTime?
    abstract val contentTags: List<String>
    abstract val image: String?
    abstract val imageAccessibilityText: String?
    abstract val endDate: Instant
    abstract val codeExpiryInMinutes: Int?
    abstract val matchingSizableOffer: DealsListItem?
    abstract val status: DealsOfferStatus
    abstract val isAboutToExpire: Boolean

    /**
     * Narrows matchingSizableOffer to Deal, so a deal can only be paired with another Deal.
     */
    data class Deal(
        override val contentTags: List<String>,
        override val dailyEndTime: LocalTime?,
        override val dailyStartTime: LocalTime?,
        override val endDate: Instant,
        override val id: Int,
        override val image: String?,
        override val imageAccessibilityText: String?,
        override val isAboutToExpire: Boolean,
        override val matchingSizableOffer: Deal?,
        override val offerInstanceId: String?,
        override val status: DealsOfferStatus,
        override val title: String,
        override val codeExpiryInMinutes: Int?,
    ) : DealsListItem() {
        companion object
    }

    /**
     * contentTags defaults to an empty list, so animationOverlay stays null unless tags are
     * passed. Adds purchase state and an optional points cost.
     */
    data class Reward(
        override val contentTags: List<String> = listOf(),
        override val dailyEndTime: LocalTime?,
        override val dailyStartTime: LocalTime?,
        override val endDate: Instant,
        override val id: Int,
        override val image: String?,
        override val imageAccessibilityText: String?,
        override val isAboutToExpire: Boolean,
        override val matchingSizableOffer: Reward?,
        override val offerInstanceId: String?,
        override val status: DealsOfferStatus,
        override val title: String,
        override val codeExpiryInMinutes: Int?,
        val isAlreadyPurchasedReward: Boolean,
        val pointsToRedeem: Int?,
    ) : DealsListItem() {
        companion object
    }

    /**
     * True only for the two activated statuses; every other status yields false.
     */
    val isActivated: Boolean get() = status == DealsOfferStatus.ActivatedMop || status == DealsOfferStatus.ActivatedRestaurant

    /** First animation whose content tag is among this item's content tags. */
    val animationOverlay: Animation? get() = Animation.entries.firstOrNull { it.contentTag in contentTags }

    /**
     * Built anew on each access from id and offerInstanceId, so it always reflects the current
     * values.
     */
    val offerKey: DealsOfferKey get() = DealsOfferKey(id, offerInstanceId)
}
