/*
 * Maps an AdvertisementSocialMediaCard into the home screen's social media card model through the
 * companion from factory.
 */
package com.ralnotra.presentation.home.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.advertisement.models.AdvertisementSocialMediaCard

public data class HomeSocialMediaCard(
    val id: String,
    val name: String,
    val logo: String,
) {
    public companion object {
        public fun from(
            card: AdvertisementSocialMediaCard,
            remoteStringRepository: RemoteStringRepository,
        ): HomeSocialMediaCard {
            // Only the name goes through translateDynamicKeys; id and logo are taken from card
            // unchanged.
            return HomeSocialMediaCard(
                id = card.id,
                name = remoteStringRepository.translateDynamicKeys(card.name),
                logo = card.logo,
            )
        }
    }
}
