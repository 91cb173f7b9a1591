/*
 * Maps a DealsDetailsItem into a presentation model. Nullable offer XML and description become
 * empty strings, and missing venue ids become an empty list. Both image URLs are built from the
 * same offer image, so they are always equal.
 */
package com.ralnotra.presentation.mop.models

import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.repository.deals.models.DealsDetailsItem
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.ExperimentalTime

data class DealToConfigure(
    val offerId: Int,
    val offerInstanceId: String?,
    val offerXml: String,
    val title: String,
    val description: String,
    val expireDate: String,
    val imageUrl: String,
    val imageAccessibilityText: String?,
    val thumbnailUrl: String,
    val tags: List<String>,
    val venueExternalIds: List<String>,
) {
    companion object {
        @OptIn(ExperimentalTime::class)
        fun from(
            offer: DealsDetailsItem,
            imageUrlBuilder: ImageUrlBuilder
        ): DealToConfigure {
            // The expiry keeps only the calendar date of endDate, read in the device's current
            // time zone. So an end instant near midnight can show as a different day on devices in
            // different zones.
            return DealToConfigure(
                offerId = offer.offerKey.offerId,
                offerInstanceId = offer.offerKey.offerInstanceUniqueId,
                offerXml = offer.extendedData ?: "",
                title = offer.title,
                description = offer.description ?: "",
                expireDate = offer.endDate?.toLocalDateTime(TimeZone.currentSystemDefault())?.date.toString(),
                imageUrl = imageUrlBuilder.constructImageUrl(offer.image),
                imageAccessibilityText = offer.imageAccessibilityText,
                thumbnailUrl = imageUrlBuilder.constructImageUrl(offer.image),
                tags = offer.contentTags,
                venueExternalIds = offer.venueExternalIds ?: emptyList()
            )
        }
    }
}
