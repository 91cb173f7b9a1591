/*
 * Builds an action card from an advertisement API response by reading its content tag codes. One
 * code picks the card's kind, and two fixed codes decide where the card may appear. Title,
 * description and image fields are copied through unchanged and may be null.
 */
package com.ralnotra.repository.advertisement.models

import com.ralnotra.repository.advertisement.datasources.models.AdvertisementApiResponse

data class AdvertisementActionCard(
    val tag: ActionCardTag?,
    val placements: List<Placement>,
    val title: String?,
    val description: String?,
    val imageName: String?,
    val imageDescription: String?
) {

    enum class Placement {
        Home,
        Deals
    }

    companion object {
        internal fun from(advertisement: AdvertisementApiResponse): AdvertisementActionCard {
            val contentTagReferenceCodes = advertisement.contentTagReferenceCodes
            // The first code that matches a known tag wins; if none match, tag is null.
            val tag = contentTagReferenceCodes.firstNotNullOfOrNull { ActionCardTag.from(it) }

            val showOnDeal = contentTagReferenceCodes.contains("action_card_placement_deal")
            val showOnHome = contentTagReferenceCodes.contains("action_card_placement_home")

            // Deals is added before Home when both codes are present; with neither code,
            // placements is empty.
            val placements = buildList<Placement> {
                if (showOnDeal) {
                    add(Placement.Deals)
                }
                if (showOnHome) {
                    add(Placement.Home)
                }
            }
            return AdvertisementActionCard(
                tag,
                placements,
                advertisement.title,
                advertisement.description,
                advertisement.image,
                advertisement.imageDescription
            )
        }

    }
}
