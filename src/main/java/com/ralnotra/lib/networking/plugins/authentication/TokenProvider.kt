package com.ralnotra.lib.networking.plugins.authentication

/**
 * Called per authenticated request; forceRefresh is true only on the 458 retry.
 */
public interface TokenProvider {
    /**
     * Gets the jwt token to be use for a given request
     * @param encodedPath the request encoded path
     * @param forceRefresh true if a token refresh is required
     */
    public suspend fun getTokenForRequestUrl(encodedPath: String, forceRefresh: Boolean = false): Token
}
