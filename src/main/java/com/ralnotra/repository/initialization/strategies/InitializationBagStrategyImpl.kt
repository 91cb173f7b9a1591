/*
 * Forwards both cache clears to BagRepository only when isGalsaVikEnabled is on, reading the flag
 * on each call; with the flag off, each call does nothing.
 */
package com.ralnotra.repository.initialization.strategies

import com.ralnotra.repository.bag.BagRepository
import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource

internal class InitializationBagStrategyImpl(
    private val bagRepository: BagRepository,
    private val remoteConfig: RemoteConfigDataSource
) : InitializationBagStrategy {
    override suspend fun clearBagCache() {
        if (remoteConfig.isGalsaVikEnabled)
            bagRepository.clearBagCache()
    }

    override fun clearInMemoryCache() {
        if (remoteConfig.isGalsaVikEnabled)
            bagRepository.clearInMemoryCache()
    }
}
