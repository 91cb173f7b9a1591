package com.ralnotra.lib.networking.plugins.dif

import io.ktor.client.request.HttpRequestBuilder

/**
 * Interface used to create the value that goes into the X-Dif-Authorization header.
 */
public interface DifSigningProvider {
    /**
     * Returns the token to be used as the DIF Authorization header value
     *
     * @param request The request to create the authorization token
     */
    public suspend fun createDifAuthToken(request: HttpRequestBuilder): String
}
