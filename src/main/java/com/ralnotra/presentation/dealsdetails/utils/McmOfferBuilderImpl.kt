/*
 * Turns a deals-details item into an McmOffer, passing the item's image through the injected
 * ImageUrlBuilder and using empty values when the description, expiry text or venue ids are
 * absent.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.presentation.dealsdetails.models.McmOffer
import com.ralnotra.repository.deals.models.DealsDetailsItem

class McmOfferBuilderImpl(
    private val imageUrlBuilder: ImageUrlBuilder
) : McmOfferBuilder {

    override fun buildMcmOffer(offer: DealsDetailsItem, goodThroughText: String?): McmOffer? {
        with(offer) {
            // If the item has no extendedData, the `return null` inside the argument list leaves
            // buildMcmOffer itself, so no offer is built.
            return McmOffer(
                offerId = offerKey.offerId,
                xml = extendedData ?: return null,
                offerInstanceId = offerKey.offerInstanceUniqueId,
                title = title,
                subtitle = description.orEmpty(),
                expiryLabel = goodThroughText.orEmpty(),
                imageUrl = imageUrlBuilder.constructImageUrl(image),
                thumbnailUrl = contentUrl,
                contentTags = contentTags,
                venueExternalIds = venueExternalIds.orEmpty()
            )
        }
    }
}
