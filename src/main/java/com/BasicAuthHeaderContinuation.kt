/*
 * Lets the basic-auth provider add its headers to the request, with no previous auth header.
 */
package com

import io.ktor.client.plugins.auth.providers.BasicAuthProvider
import io.ktor.client.request.HttpRequestBuilder

internal suspend fun basicAuthHeaderContinuation(provider: BasicAuthProvider, request: HttpRequestBuilder) {
    provider.addRequestHeaders(request, null)
}
