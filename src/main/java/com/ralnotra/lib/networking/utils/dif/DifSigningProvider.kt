package com.ralnotra.lib.networking.utils.dif

import io.ktor.client.request.HttpRequestBuilder

/**
 * Interface that will do some transformations used for DIF authorization requests.
 * Signing should be regarded as an async operation by the consuming client.
 *
 */
interface DifSigningProvider {

    /**
     * DifAuthHeadersPlugin sets the returned string as the X-Dif-Authorization header value.
     */
    suspend fun createDifAuthToken(request: HttpRequestBuilder): String
}
