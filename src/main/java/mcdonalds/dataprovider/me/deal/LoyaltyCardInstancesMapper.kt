/*
 * Wraps each loyalty card instance feed in an MELoyaltyCardInstanceRepoWrapper, keeping count and
 * order, so callers receive the section-level wrapper type.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.LoyaltyCardInstanceFeed
import mcdonalds.dataprovider.section.deal.LoyaltyCardInstanceRepoWrapper

internal object LoyaltyCardInstancesMapper :
    Function1<List<LoyaltyCardInstanceFeed>, List<LoyaltyCardInstanceRepoWrapper>> {
    override fun invoke(loyaltyCardInstance: List<LoyaltyCardInstanceFeed>): List<LoyaltyCardInstanceRepoWrapper> =
        loyaltyCardInstance.map { MELoyaltyCardInstanceRepoWrapper(it) }
}
