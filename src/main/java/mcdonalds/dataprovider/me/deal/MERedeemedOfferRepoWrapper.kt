/*
 * Wraps a redeemed offer feed as a RedeemedOfferRepoWrapper, reading each field from the feed on
 * access. Absent instance ids and redemption text become empty strings. The redemption and expiry
 * timestamps are parsed only when present and otherwise stay null.
 */
package mcdonalds.dataprovider.me.deal

import org.threeten.bp.LocalDateTime
import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.section.deal.RedeemedOfferRepoWrapper

class MERedeemedOfferRepoWrapper(private val redeemedOfferFeed: RedeemedOfferFeed) : RedeemedOfferRepoWrapper {

    override val id: Int
        get() = redeemedOfferFeed.id

    override val offerInstanceId: String
        get() = redeemedOfferFeed.offerInstanceUniqueId.orEmpty()

    override val redemptionDate: LocalDateTime?
        get() = redeemedOfferFeed.redeemedAt?.let { DateTimeConverter.parseLocalDateTime(it) }

    override val redemptionExpiryDate: LocalDateTime?
        get() = redeemedOfferFeed.redemptionTextExpiry?.let { DateTimeConverter.parseLocalDateTime(it) }

    override val redemptionText: String
        get() = redeemedOfferFeed.redemptionText.orEmpty()

    override val isReward: Boolean
        get() = redeemedOfferFeed.isReward

}
