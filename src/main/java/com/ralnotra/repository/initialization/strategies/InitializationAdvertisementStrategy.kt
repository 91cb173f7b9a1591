package com.ralnotra.repository.initialization.strategies

/**
 * Strategy interface for advertisement-related initialization operations.
 *
 * This strategy abstracts all advertisement-related operations that are not applicable
 * when the isGalsaVikEnabled() feature flag is enabled:
 *
 * When TRUE (GMA One mode):
 * - Skips advertisement caching operations
 *
 * When FALSE (legacy mode):
 * - Performs advertisement caching and fetching
 */
interface InitializationAdvertisementStrategy {

    /**
     * Clears the existing advertisements cache.
     *
     * GMA One mode:
     * - Skipped when isGalsaVikEnabled() is true
     *
     * Legacy mode:
     * - Called as usual
     */
    fun clearCache()

    /**
     * Fetches advertisements.
     *
     * GMA One mode:
     * - Skipped when isGalsaVikEnabled() is true
     *
     * Legacy mode:
     * - Called as usual
     */
    suspend fun fetchAdvertisements()
}
