/*
 * Converts a RedeemedOfferFeed into the RedeemedOfferRepoWrapper type by wrapping it in an
 * MERedeemedOfferRepoWrapper, with no filtering or checks.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.section.deal.RedeemedOfferRepoWrapper

internal object RedeemOfferMapper : (RedeemedOfferFeed) -> RedeemedOfferRepoWrapper {
    override fun invoke(redeemedOfferFeed: RedeemedOfferFeed): RedeemedOfferRepoWrapper {
        return MERedeemedOfferRepoWrapper(redeemedOfferFeed)
    }
}
