/*
 * Chooses the C3 or legacy restaurant repository from isGalsaVikEnabled, read on each call, to
 * clear the cache. Fetching goes only to the legacy repository.
 */
package com.ralnotra.repository.initialization.strategies

import com.ralnotra.repository.initialization.datasources.RemoteConfigDataSource
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.RestaurantRepository

internal class InitializationRestaurantStrategyImpl(
    private val restaurantRepository: RestaurantRepository,
    private val c3RestaurantRepository: C3RestaurantRepository,
    private val remoteConfig: RemoteConfigDataSource,
) : InitializationRestaurantStrategy {
    override fun clearCache() {
        when(remoteConfig.isGalsaVikEnabled) {
            true -> c3RestaurantRepository.clearRestaurantCache()
            false -> restaurantRepository.clearRestaurantCache()
        }
    }

    override suspend fun fetchRestaurants() {
        // Any failure from the fetch is caught and discarded, so the caller continues; with the
        // flag on, nothing is fetched.
        runCatching {
            if (!remoteConfig.isGalsaVikEnabled) {
                restaurantRepository.fetchRestaurants()
            }
        }
    }
}
