/*
 * Builds an MEReserveOffer from the first offer in a reservation list feed, parsing its UTC expiry
 * text with DateTimeConverter into a local date-time.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import mcdonalds.dataprovider.me.feed.ReserveListOfOfferFeed

internal object ReserveOfferMapper : (ReserveListOfOfferFeed) -> ReserveOffer {
    override fun invoke(reserveListOfOfferFeed: ReserveListOfOfferFeed): ReserveOffer {
        // first() throws on an empty offers list; a null reserve id or expiry throws at the !!
        // below, while a null instance id becomes an empty string.
        val feed = reserveListOfOfferFeed.offers.first()
        return MEReserveOffer(
            feed.offerId,
            feed.offerInstanceId ?: "",
            feed.offerReserveId!!,
            DateTimeConverter.parseLocalDateTime(feed.offerReserveExpiryTimeUtc!!),
            feed.promotionXml
        )
    }
}
