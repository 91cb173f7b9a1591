/*
 * Filters offers against one venue. An offer tagged local_offer that has a venue list is dropped
 * unless that list holds the venue's id and the offer has a closest venue.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.me.feed.OfferFeed
import mcdonalds.dataprovider.me.feed.VenueFeed

internal object LocalOffersVenueFilter : Function2<List<OfferFeed>, VenueFeed, List<OfferFeed>> {
    override fun invoke(offerList: List<OfferFeed>, venueFeed: VenueFeed): List<OfferFeed> =
        offerList.filter { offer ->
            val venueIds = offer.venueIds
            // Untagged offers and local offers with no venue list always pass. If the venue id is
            // null, every local offer that has a venue list is dropped.
            !(offer.contentTagReferenceCodes.contains("local_offer") &&
                    venueIds != null && !(venueFeed.id?.let { venueIds.contains(it) } == true &&
                    offer.closestVenue != null))
        }
}
