/*
 * Builds a Ktor request hook that supplies a default User-Agent header, so a header the caller set
 * explicitly always takes precedence.
 */
package com

import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

/**
 * Adds [userAgent] as the User-Agent header when the request has none yet.
 */
fun userAgentHeaderInterceptor(userAgent: String): suspend OnRequestContext.(HttpRequestBuilder, Any) -> Unit =
    { request, _ ->
        if (!request.headers.contains(HttpHeaders.UserAgent)) {
            // The trace log records only the request URL, not the agent value.
            UserAgentKt.a.trace("Adding User-Agent header: agent for " + request.url)
            request.header(HttpHeaders.UserAgent, userAgent)
        }
    }
