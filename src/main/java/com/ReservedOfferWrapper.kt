/*
 * Adapts a ReservedOffer to the Offer interface by forwarding each property to the wrapped object.
 * Where the names differ it maps them: name becomes title, description becomes subtitle,
 * expireDate becomes expiryLabel, tags becomes contentTags and offerXml becomes xml.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.Offer
import mcdonalds.dataprovider.ordering.model.ReservedOffer

internal class ReservedOfferWrapper(
    private val reservedOffer: ReservedOffer,
) : Offer {
    /**
     * Every getter reads the wrapped offer on each access; nothing is cached in the wrapper.
     */
    override val offerId: Int
        get() = reservedOffer.offerId

    override val title: String
        get() = reservedOffer.name

    override val subtitle: String
        get() = reservedOffer.description

    /**
     * The raw expireDate string is passed through as the label with no date formatting here.
     */
    override val expiryLabel: String
        get() = reservedOffer.expireDate

    override val thumbnailUrl: String?
        get() = reservedOffer.thumbnailUrl

    override val imageUrl: String
        get() = reservedOffer.imageUrl

    override val imageAccessibilityString: String?
        get() = reservedOffer.imageAccessibilityString

    override val contentTags: List<String>
        get() = reservedOffer.tags

    override val offerInstanceId: String?
        get() = reservedOffer.offerInstanceId

    override val venueExternalIds: List<String>
        get() = reservedOffer.venueExternalIds

    override val xml: String
        get() = reservedOffer.offerXml
}
