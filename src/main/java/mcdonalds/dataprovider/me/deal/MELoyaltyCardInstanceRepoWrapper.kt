package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.LoyaltyCardInstanceFeed
import mcdonalds.dataprovider.section.deal.LoyaltyCardInstanceRepoWrapper

class MELoyaltyCardInstanceRepoWrapper(
    private val loyaltyCardInstanceFeed: LoyaltyCardInstanceFeed
) : LoyaltyCardInstanceRepoWrapper {

    /**
     * A missing instance id becomes an empty string, never null.
     */
    override fun getId() = loyaltyCardInstanceFeed.instanceId ?: ""

    override fun getLoyaltyCardId() = loyaltyCardInstanceFeed.loyaltyCardId

    override fun getPointsBalance() = loyaltyCardInstanceFeed.pointsBalance

    /**
     * Only a positive redeemedOfferId counts as activated; zero or negative means no reward.
     */
    override fun getRewardActivated() = loyaltyCardInstanceFeed.redeemedOfferId > 0

    override fun isActive() = loyaltyCardInstanceFeed.isActive
}
