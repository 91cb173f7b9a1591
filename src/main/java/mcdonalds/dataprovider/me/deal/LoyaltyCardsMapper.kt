/*
 * Wraps each loyalty card feed in an MELoyaltyCardRepoWrapper, keeping count and order. An empty
 * list yields an empty list.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.LoyaltyCardFeed
import mcdonalds.dataprovider.section.deal.LoyaltyCardRepoWrapper

internal object LoyaltyCardsMapper :
    Function1<List<LoyaltyCardFeed>, List<LoyaltyCardRepoWrapper>> {
    override fun invoke(loyaltyList: List<LoyaltyCardFeed>): List<LoyaltyCardRepoWrapper> =
        loyaltyList.map { MELoyaltyCardRepoWrapper(it) }
}
