/*
 * Gives each outgoing Ktor request a max-retries attribute. A value already set on the request is
 * kept; otherwise defaultMaxRetries is stored.
 */
package com

import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.plugins.maxRetriesPerRequestAttributeKey
import io.ktor.client.request.HttpRequestBuilder

class MaxRetriesRequestInterceptor(
    private val defaultMaxRetries: Int
) : suspend (
    OnRequestContext,
    HttpRequestBuilder,
    Any?
) -> Unit
{
    override suspend fun invoke(
        context: OnRequestContext,
        requestBuilder: HttpRequestBuilder,
        content: Any?
    ) {
        // Example: with defaultMaxRetries 3, a request that set 5 keeps 5, and one that set
        // nothing gets 3. The put runs in both cases.
        requestBuilder.attributes.put(
            maxRetriesPerRequestAttributeKey,
            requestBuilder.attributes.getOrNull(
                maxRetriesPerRequestAttributeKey
            ) ?: defaultMaxRetries
        )
    }
}
