/*
 * Exposes a loyalty card instance feed through LoyaltyCardInstanceRepoWrapper, with each property
 * read from the feed on every access.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.LoyaltyCardInstanceFeed
import mcdonalds.dataprovider.section.deal.LoyaltyCardInstanceRepoWrapper

class MELoyaltyCardInstanceRepoWrapper(
    private val loyaltyCardInstanceFeed: LoyaltyCardInstanceFeed
) : LoyaltyCardInstanceRepoWrapper {

    /**
     * A null instance id becomes an empty string.
     */
    override val id get() = loyaltyCardInstanceFeed.instanceId ?: ""

    override val loyaltyCardId get() = loyaltyCardInstanceFeed.loyaltyCardId

    override val pointsBalance get() = loyaltyCardInstanceFeed.pointsBalance

    /**
     * The reward counts as activated only for a positive redeemed offer id, so 0 or any negative
     * value gives false.
     */
    override val rewardActivated get() = loyaltyCardInstanceFeed.redeemedOfferId > 0

    override val isActive get() = loyaltyCardInstanceFeed.isActive
}
