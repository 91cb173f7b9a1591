/*
 * Implements the offer helpers using a remote config source and an injected clock, so every time
 * check reads clock.now(). The expiry methods go through calculateExpirationTime and
 * resolveLoyaltyActiveDuration. The remote config flag read in both decides whether the per-offer
 * server values apply or a duration set for the whole config. The sizable offer methods pair
 * regular and large offers, then match offers by id.
 */
package com.ralnotra.repository.deals.utils

import com.ralnotra.core.utils.isWithin
import com.ralnotra.repository.deals.datasources.DealsRemoteConfigDataSource
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.models.DealsListItem
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant

class DealsOfferBuilderImpl(
    private val remoteConfigDataSource: DealsRemoteConfigDataSource,
    private val clock: Clock,
) : DealsOfferBuilder {

    override fun buildActiveCodeExpirationTime(deal: DealsOfferSearchResponseBaseItem): Instant? = deal
        .activeCode
        ?.whenRedeemed
        ?.let { redeemedTime ->
            calculateExpirationTime(
                redeemedTime,
                deal.activeCode?.expiration,
                deal.codeExpiryInMinutes
            )
        }

    /**
     * Gives the time left on a redeemed code, which goes negative once the expiry has passed. For
     * example, a code redeemed at 10:00 with the 15-minute default, checked at 10:05, has 10
     * minutes left. An offer with no redemption time gets the full active duration.
     */
    override fun buildActiveCodeExpirationTimeDuration(offer: DealsDetailsItem): Duration = offer
        .redemptionTime
        ?.let { redemptionTime ->
            calculateExpirationTime(
                redemptionTime,
                offer.redemptionExpirationTime,
                offer.codeExpiryInMinutes
            ) - clock.now()
        } ?: resolveLoyaltyActiveDuration(offer.codeExpiryInMinutes)

    private fun calculateExpirationTime(
        redeemedTime: Instant,
        expiration: Instant?,
        minutes: Int?
    ): Instant = when {
        // With the flag on, a server-supplied expiration wins and the offer's own minutes are only
        // a fallback, with 15 minutes after that. With the flag off, both per-offer values are
        // ignored.
        remoteConfigDataSource.loyaltyActiveDurationFromPlexure -> expiration ?: redeemedTime + resolveLoyaltyActiveDuration(minutes)
        else -> redeemedTime + resolveLoyaltyActiveDuration(minutes)
    }

    private fun resolveLoyaltyActiveDuration(minutes: Int?): Duration = when {
        remoteConfigDataSource.loyaltyActiveDurationFromPlexure -> minutes
            ?.minutes
            ?: Consts.loyaltyDefaultDuration
        else -> remoteConfigDataSource.loyaltyActiveDuration ?: Consts.loyaltyDefaultDuration
    }

    /**
     * Returns false when the offer has no active code or no redemption time. A code whose expiry
     * equals the current instant already counts as expired.
     */
    override fun hasDealsActiveCodeExpired(deal: DealsOfferSearchResponseBaseItem): Boolean =
        buildActiveCodeExpirationTime(deal)
            ?.let { it <= clock.now() }
            ?: false

    /**
     * Without a configured threshold no deal is expiring soon. For example, a 2-hour threshold and
     * an end at 18:00 test whether now falls within 16:00 to 18:00.
     */
    override fun isDealExpiringSoon(endDate: Instant): Boolean = remoteConfigDataSource
        .dealExpiringSoonThreshold
        ?.let { dealExpiringSoonThreshold ->
            clock.now().isWithin(endDate - dealExpiringSoonThreshold, endDate)
        }
        ?: false

    override fun <T : DealsListItem> mergeSizableOfferSearchOffers(
        offers: List<T>
    ): List<T> {
        // Any sizable tag that contains the regular suffix goes in the regular group. Every other
        // sizable offer, including one with no tag, goes in the large group.
        val sizedOffers = offers.filter { it.contentTags.isSizableOffer }
        // Regular and large versions are paired through their sizable offer tag
        val (regularOffers, largeOffers) = sizedOffers.partition {
            it.contentTags.sizableOfferTag?.contains(Tags.UPSIZING_REGULAR_SUFFIX) == true
        }
        // The large tag is built from the text before the first underscore, so burger_regular
        // looks for burger_large. Regular offers with no tag or no match are dropped, and unpaired
        // large offers never reach the result.
        return regularOffers
            .mapNotNull { smallOffer ->
                smallOffer.contentTags.sizableOfferTag
                    ?.split("_")
                    ?.let { firstChunk ->
                        "${firstChunk[0]}_${Tags.UPSIZING_LARGE_SUFFIX}"
                    }
                    ?.let { largeTag ->
                        largeOffers.firstOrNull { largeOffer ->
                            largeOffer.contentTags.contains(largeTag)
                        }
                    }?.run {
                        // An activated large offer keeps the small one as merged offer, otherwise the small offer keeps the large one
                        if (isActivated) {
                            mergeSizeableOffer(this, smallOffer)
                        } else {
                            mergeSizeableOffer(smallOffer, this)
                        }
                    }
            }
    }

    override fun <T : DealsListItem> replaceOriginalOffersWithSizable(
        offers: List<T>,
        sizableOffers: List<T>
    ): List<T> {
        // A sizable offer survives only if sizableOffers holds an item with the same id, and that
        // item then replaces it. For example, if a merged pair carries the small offer's id, the
        // small original is swapped for the merged item and the large original is dropped.
        return offers
            // Remove large or small offers that don't have their counterpart.
            .filter { !it.contentTags.isSizableOffer || sizableOffers.findMatchingItem(it) != null }
            .map { item ->
                sizableOffers.findMatchingItem(item) ?: item
            }
    }

    private companion object {
        fun <T : DealsListItem> List<T>.findMatchingItem(
            offer: T,
        ) = find { sizableItem ->
            offer.id == sizableItem.id
        }

        /**
         * Attaches the second offer, as its matching sizable offer, to a copy of the first.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : DealsListItem> mergeSizeableOffer(
            offer: T,
            sizeableOffer: T
        ): T {
            return when (offer) {
                is DealsListItem.Deal -> offer.copy(matchingSizableOffer = sizeableOffer as DealsListItem.Deal)
                is DealsListItem.Reward -> offer.copy(matchingSizableOffer = sizeableOffer as DealsListItem.Reward)
            } as T
        }
    }

    object Consts {
        val loyaltyDefaultDuration: Duration = 15.minutes
    }
}
