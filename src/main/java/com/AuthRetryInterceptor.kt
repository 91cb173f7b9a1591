/*
 * Sends the request through the auth plugin's send pipeline and, while the response counts as
 * unauthorized under the plugin config, picks an auth provider, refreshes its token and resends.
 * Tokens are refreshed through the shared concurrent token storage under refreshKey. The original
 * requestBuilder is reused for every resend. The loop ends when no provider is found, a refresh
 * does not load a token, or a response is no longer unauthorized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.auth.AuthCircuitBreaker
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.plugins.auth.LOGGER
import io.ktor.client.plugins.auth.executeWithNewToken
import io.ktor.client.plugins.auth.findProvider
import io.ktor.client.plugins.auth.refreshTokenIfNeeded
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey
import io.ktor.util.collections.ConcurrentMap
import io.ktor.util.logging.isTraceEnabled

/**
 * Intercepts an unauthorized response and tries to reload the token
 */
internal suspend fun intercept(
    sender: Send.Sender,
    requestBuilder: HttpRequestBuilder,
    pluginBuilder: ClientPluginBuilder<AuthConfig>,
    providers: List<AuthProvider>,
    tokenStorage: ConcurrentMap<Any, Any>,
    refreshKey: AttributeKey<Any>
): HttpClientCall {
    val config = pluginBuilder.pluginConfig

    var call = sender.proceed(requestBuilder)

    if (!config.isUnauthorizedResponse(call.response)) {
        return call
    }

    // A request that carries the circuit-breaker attribute gets its unauthorized response returned
    // unchanged, with no refresh.
    if (call.request.attributes.contains(AuthCircuitBreaker)) {
        return call
    }

    // This is a mutable copy. Each chosen provider is removed from the set passed to findProvider,
    // so the same provider is not picked twice in one intercept.
    val triedProviders = HashSet(providers)
    while (config.isUnauthorizedResponse(call.response)) {
        if (LOGGER.isTraceEnabled) {
            LOGGER.trace("Unauthorized response for ${call.request.url}")
        }

        val (authProvider, attribute) = call.findProvider(triedProviders) ?: run {
            if (LOGGER.isTraceEnabled) {
                LOGGER.trace("Can not find auth provider for ${call.request.url}")
            }
            return call
        }
        if (LOGGER.isTraceEnabled) {
            LOGGER.trace("Using provider $authProvider for ${call.request.url}")
        }
        triedProviders.remove(authProvider)
        val loaded = tokenStorage.refreshTokenIfNeeded(
            refreshKey = refreshKey,
            oldCall = call,
            provider = authProvider,
            requestBuilder = requestBuilder
        )
        // A failed load ends the loop, so the last unauthorized call is returned.
        if (!loaded) {
            break
        }

        call = sender.executeWithNewToken(call, authProvider, requestBuilder, attribute)
    }

    return call
}
