/*
 * Wraps each offer feed in an MEOfferRepoWrapper, giving one wrapper per offer in input order.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.OfferFeed
import mcdonalds.dataprovider.section.deal.OfferRepoWrapper

internal object OfferRepoWrapMapper : Function1<List<OfferFeed>, List<OfferRepoWrapper>> {
    override fun invoke(it: List<OfferFeed>): List<OfferRepoWrapper> =
        it.map { item -> MEOfferRepoWrapper(item) }
}
