package com.ralnotra.lib.networking.utils.plexure

import com.ralnotra.lib.networking.models.Token

/**
 * Provides access token for requests to Plexure.
 */
interface PlexureTokenProvider {
    /**
     * Get or create token for specific request url(with params)
     *
     * @param encodedPath encoded path of request this token will be used to
     * @param forceRefresh set `true` to force token refresh
     */
    suspend fun getTokenForRequestUrl(encodedPath: String, forceRefresh: Boolean = false): Token?
}
