/*
 * Wraps each redeemed offer feed in an MERedeemedOfferRepoWrapper, one per entry and in input
 * order. An empty list stays empty.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.section.deal.RedeemedOfferRepoWrapper

internal object RedeemedOffersMapper :
    Function1<List<RedeemedOfferFeed>, List<RedeemedOfferRepoWrapper>> {
    override fun invoke(it: List<RedeemedOfferFeed>): List<RedeemedOfferRepoWrapper> = it.map { item ->
        MERedeemedOfferRepoWrapper(item)
    }
}
