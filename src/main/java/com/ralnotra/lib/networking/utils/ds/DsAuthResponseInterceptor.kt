package com.ralnotra.lib.networking.utils.ds

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder

class DsAuthResponseInterceptor(private val authentication: DsAuthentication) {
    // Sends the request first; the authentication only sees the resulting call when the request is not skipped.
    suspend operator fun invoke(httpSender: Sender, requestBuilder: HttpRequestBuilder): Any?{
        val response: HttpClientCall = httpSender.execute(requestBuilder)

        // The skip check runs after execute, so a skipped request is still sent; only its response
        // handling is bypassed.
        if (authentication.skipRequest(requestBuilder)) {
            return response
        }

        return authentication.handleResponse(response, httpSender, requestBuilder)
    }
}
