package com.ralnotra.lib.networking.utils.ds

import com.ralnotra.lib.networking.models.Token

/**
 * An interface for classes responsible for providing authentication tokens for DS requests.
 *
 * Implementing classes should provide the necessary tokens based on the request URL and handle
 * token refresh and logout scenarios as needed.
 */
interface DsTokenProvider {
    /**
     * Get an authentication token for the specified request URL.
     *
     * @param encodedPath The encoded path of the HTTP request for which the token is needed.
     * @param forceRefresh Indicates whether a fresh token should be generated even if one is already available.
     * @return An authentication token for the specified request URL.
     */
    suspend fun getTokenForRequestUrl(encodedPath: String, forceRefresh: Boolean = false): Token?

    /**
     * Perform a logout operation to invalidate any existing tokens.
     */
    suspend fun logoutToken()
}
