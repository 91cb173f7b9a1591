package com

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

// Points the SSE request at the given address, then applies the caller's configuration.
class SseRequestConfigurer(
    val scheme: String?,
    val host: String?,
    val port: Int?,
    val path: String?,
    val block: (HttpRequestBuilder) -> Unit,
    val variant: Int
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        // The address is applied first, so the caller's block can still override any part of it.
        request.url(scheme, host, port, path)
        block(request)
    }
}
