package mcdonalds.dataprovider.section.deal

import org.threeten.bp.LocalDateTime

/**
 * Read-only record of a redeemed offer; the dates are null when the feed has none.
 */
interface RedeemedOfferRepoWrapper {

    val id: Int

    val offerInstanceId: String

    val redemptionDate: LocalDateTime?

    val redemptionExpiryDate: LocalDateTime?

    val redemptionText: String

    val isReward: Boolean
}
