package com.ralnotra.repository.dif.utils

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent

/**
 * Provides functionality for creating a Nonce
 */
public interface NonceFormatter {

    /**
     * Creates a Nonce for the [HttpRequestBuilder] asynchronously
     * @param request the Http Request
     * @return the nonce for the [request]
     */
    public suspend fun createNonce(request: HttpRequestBuilder): String

    /**
     * Returns the Nonce shape for the Http [request]
     * @param request the Http Request
     * @return the nonce shape
     */
    public fun getNonceShape(request: HttpRequestBuilder): String

    /**
     * Calculates the digest for the request body [content]
     * @param content the Http Request body
     * @return the nonce digest
     */
    public suspend fun getDigestFromBody(content: OutgoingContent): String
}
