/*
 * Ktor send interceptor that merges client-level timeout defaults into each request's timeout
 * capability before passing the request on. Values already set on the request win, and the
 * defaults fill only the null ones.
 */
package com

import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder

class HttpTimeoutInterceptor(
    @JvmField val requestTimeoutMillis: Long?,
    @JvmField val connectTimeoutMillis: Long?,
    @JvmField val socketTimeoutMillis: Long?
) : suspend (Send.Sender, HttpRequestBuilder) -> Any {
    override suspend fun invoke(sender: Send.Sender, request: HttpRequestBuilder): Any {
        val shouldSetRequestTimeout = HttpTimeoutKt.`_access$getSupportsRequestTimeout`(request)
        var timeoutAttributes = request.getCapabilityOrNull(HttpTimeoutCapability)
        // A capability is created only when the request has none and the helper reports non-null
        // timeouts. Otherwise a request without a capability proceeds with no timeouts attached.
        if (timeoutAttributes == null && HttpTimeoutKt.`_access$HttpTimeout$lambda$1$hasNotNullTimeouts`(requestTimeoutMillis, connectTimeoutMillis, socketTimeoutMillis, shouldSetRequestTimeout)) {
            timeoutAttributes = HttpTimeoutConfig()
            request.setCapability(HttpTimeoutCapability, timeoutAttributes)
        }
        timeoutAttributes?.apply {
            // Example: a request connect timeout of 5000 with a default of 10000 stays 5000, while
            // a null request value becomes 10000.
            connectTimeoutMillis = connectTimeoutMillis ?: this@HttpTimeoutInterceptor.connectTimeoutMillis
            socketTimeoutMillis = socketTimeoutMillis ?: this@HttpTimeoutInterceptor.socketTimeoutMillis
            if (shouldSetRequestTimeout) {
                requestTimeoutMillis = requestTimeoutMillis ?: this@HttpTimeoutInterceptor.requestTimeoutMillis
                // Applies the merged request timeout, which can still be null, only for requests
                // that support it.
                HttpTimeoutKt.`_access$applyRequestTimeout`(sender, request, requestTimeoutMillis)
            }
        }
        return sender.proceed(request)
    }
}
