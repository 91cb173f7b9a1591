/*
 * Drops every offer whose content tags include local_offer and keeps the remaining offers in their
 * original order.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.OfferFeed

internal object NonLocalOffersFilter : Function1<List<OfferFeed>, List<OfferFeed>> {
    override fun invoke(listFeed: List<OfferFeed>): List<OfferFeed> =

        listFeed.filterNot { offerFeed ->
            offerFeed.contentTagReferenceCodes.contains("local_offer")
        }
}
