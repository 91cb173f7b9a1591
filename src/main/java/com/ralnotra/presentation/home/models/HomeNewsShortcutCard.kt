/*
 * Maps an AdvertisementShortcutCard into the home screen's news shortcut card model through the
 * companion from factory.
 */
package com.ralnotra.presentation.home.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.advertisement.models.AdvertisementShortcutCard

public data class HomeNewsShortcutCard(
    val id: String,
    val label: String,
    val image: String,
) {
    public companion object {
        public fun from(
            data: AdvertisementShortcutCard,
            remoteStringRepository: RemoteStringRepository,
        ): HomeNewsShortcutCard {
            // Only the name goes through translateDynamicKeys; id and image are taken from data
            // unchanged.
            return HomeNewsShortcutCard(
                id = data.id,
                label = remoteStringRepository.translateDynamicKeys(data.name),
                image = data.image,
            )
        }
    }
}
