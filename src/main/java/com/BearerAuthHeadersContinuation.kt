package com

import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.auth.HttpAuthHeader

internal class BearerAuthHeadersContinuation(private val self: BearerAuthProvider) {

    suspend operator fun invoke(request: HttpRequestBuilder, authHeader: HttpAuthHeader?): Any? {
        // The request and the auth header are passed on, and the result is returned unchanged.
        return (self::addRequestHeaders as suspend (Any?, Any?) -> Any?)(request, authHeader)
    }

}
