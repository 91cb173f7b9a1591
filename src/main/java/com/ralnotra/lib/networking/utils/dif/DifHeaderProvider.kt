package com.ralnotra.lib.networking.utils.dif

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

/**
 * Used by DifBaseHeadersPlugin. buildHeaders may suspend, while saveDifSessionToken is
 * synchronous.
 */
interface DifHeaderProvider {
    /**
     * Given a request (for potentially request specific headers), if applicable,
     * return a header map that contains the necessary headers.
     *
     * @param request the Request definition for the API being called.
     * @return Built headers
     */
    suspend fun buildHeaders(request: HttpRequestBuilder): Map<String, String>

    /**
     * Updates the session token with one passed from @param response
     * @param response received response
     */
    fun saveDifSessionToken(response: HttpResponse)
}
