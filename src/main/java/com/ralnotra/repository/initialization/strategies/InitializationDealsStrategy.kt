/*
 * Contract for clearing deals caches and sending deals-related values to analytics.
 */
package com.ralnotra.repository.initialization.strategies

interface InitializationDealsStrategy {
    fun clearCache()
    fun setAnalyticsParams()
}
