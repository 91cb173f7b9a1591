package mcdonalds.dataprovider.section.deal

import com.TimeValue

/**
 * Read-only record of a redeemed offer, with every property required.
 */
interface RedeemedOfferRepoWrapper {

    val id: Int

    val offerInstanceId: String

    val redemptionDate: TimeValue

    val redemptionExpiryDate: TimeValue

    val redemptionText: String

    val isReward: Boolean
}
