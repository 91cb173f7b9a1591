/*
 * Contract for clearing the bag's suspending cache and its in-memory cache.
 */
package com.ralnotra.repository.initialization.strategies

interface InitializationBagStrategy {
    suspend fun clearBagCache()
    fun clearInMemoryCache()
}
