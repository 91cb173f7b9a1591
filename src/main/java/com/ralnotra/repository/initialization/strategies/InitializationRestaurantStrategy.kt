package com.ralnotra.repository.initialization.strategies

/**
 * Restaurant cache clearing and fetching; implementations choose which repository backs each call.
 */
internal interface InitializationRestaurantStrategy {
    fun clearCache()
    suspend fun fetchRestaurants()
}
