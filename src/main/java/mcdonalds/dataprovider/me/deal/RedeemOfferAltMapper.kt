/*
 * Wraps a redeemed-offer feed in an MERedeemedOfferRepoWrapper, doing exactly what
 * RedeemOfferMapper does, with no other work.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.section.deal.RedeemedOfferRepoWrapper

internal object RedeemOfferAltMapper : (RedeemedOfferFeed) -> RedeemedOfferRepoWrapper {
    override fun invoke(feed: RedeemedOfferFeed): RedeemedOfferRepoWrapper {
        return MERedeemedOfferRepoWrapper(feed)
    }
}
