/*
 * Gates advertisement cache clearing and fetching behind remoteConfig.isGalsaVikEnabled, which is
 * read on each call. When the flag is set, both methods return without touching
 * advertisementRepository; otherwise each delegates straight to it.
 */
package com.ralnotra.repository.initialization.strategies

import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource

internal class InitializationAdvertisementStrategyImpl(
    private val advertisementRepository: AdvertisementRepository,
    private val remoteConfig: RemoteConfigDataSource
) : InitializationAdvertisementStrategy {

    override fun clearCache() {
        if (remoteConfig.isGalsaVikEnabled) {
            return
        }
        advertisementRepository.clearAdvertisementsCache()
    }

    override suspend fun fetchAdvertisements() {
        if (remoteConfig.isGalsaVikEnabled) {
            return
        }
        advertisementRepository.fetchAdvertisements()
    }
}
