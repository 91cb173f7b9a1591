/*
 * Contract for clearing the restaurant cache and fetching restaurants during initialization.
 */
package com.ralnotra.repository.initialization.strategies

interface InitializationRestaurantStrategy {
    fun clearCache()
    suspend fun fetchRestaurants()
}
