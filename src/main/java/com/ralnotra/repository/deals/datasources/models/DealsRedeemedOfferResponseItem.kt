/*
 * Holds one redeemed-offer record as decoded by kotlinx.serialization and derives the key that
 * identifies the offer.
 */
package com.ralnotra.repository.deals.datasources.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlinx.serialization.Serializable

/**
 * Under the default decoder settings, id, merchantId, venueIds and offerId have no defaults and
 * must appear in the input. venueIds may still be null. Every other field falls back to null or
 * false when its key is absent.
 */
@Serializable
public data class DealsRedeemedOfferResponseItem (
    public val id: Int,
    public val promoImagePath: String? = null,
    public val promoImageDescription: String? = null,
    public val altImagePath: String? = null,
    public val altImageDescription: String? = null,
    public val title: String? = null,
    public val description: String? = null,
    public val startDate: kotlin.time.Instant? = null,
    public val endDate: kotlin.time.Instant? = null,
    public val lastUpdatedAt: kotlin.time.Instant? = null,
    public val termsAndConditions: String? = null,
    public val redemptionText: String? = null,
    public val redemptionImage: String? = null,
    public val redeemedAt: kotlin.time.Instant? = null,
    public val redemptionTextExpiry: String? = null,
    public val merchantId: Int,
    public val venueIds: List<Int>?,
    public val paymentProviderSuccessUrl: String? = null,
    public val isAGift: Boolean = false,
    public val giftId: String? = null,
    public val giftBatchId: String? = null,
    public val giftedOnDate: kotlin.time.Instant? = null,
    public val burnt: Boolean = false,
    public val burntAt: kotlin.time.Instant? = null,
    public val isReward: Boolean = false,
    public val codeExpiryInMinutes: Int? = null,
    public val offerId: Int,
    public val offerInstanceUniqueId: String? = null
) {
    /**
     * This is a getter with no backing field, so it is rebuilt on each access, skipped by
     * serialization and left out of the data class's equals and copy. offerInstanceUniqueId may be
     * null here.
     */
    public val offerKey: DealsOfferKey
        get() = DealsOfferKey(
            offerId,
            offerInstanceUniqueId,
        )
}
