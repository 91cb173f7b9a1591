package com.ralnotra.lib.networking.plugins.dif

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

public interface DifHeaderProvider {
    /**
     * Builds a custom map of headers for the outgoing request.
     *
     * @param request The [HttpRequestBuilder] to provide context (e.g., URL or body).
     * @return The [Map] of key-value pairs for added, merged, or overridden headers.
     */
    public suspend fun buildHeaders(request: HttpRequestBuilder): Map<String, String>

    public fun saveDifSessionToken(response: HttpResponse)
}
