/*
 * Ktor client plugin that reacts to 401 responses by updating tokens and sending the request
 * again. Installing it hooks HttpSend, so every call runs first and its result goes to
 * handleResponse. There, a 401 body is parsed as a C3 error response, and the token-related errors
 * are handed to the token provider along with the request path. The request is then rebuilt from
 * its original builder and resent through the same sender. prepare needs both a token provider and
 * a body parser to be configured.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package com.ralnotra.lib.networking.utils.c3

import app.renridex.api.account.TokenIdentifier
import app.mcdonalds.renridex.api.C3ErrorResponse
import com.ralnotra.lib.networking.models.TokenError
import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodedPath
import io.ktor.util.AttributeKey

public class C3AuthorizationRefreshPlugin(
    private val authorizationTokenProvider: AuthorizationTokenProvider,
    private val httpResponseBodyParser: HttpResponseBodyParser
) {
    /**
     * Returns the original call unless it is a 401 whose body parses; otherwise it returns the
     * resent call.
     */
    internal suspend fun handleResponse(
        originalHttpCall: HttpClientCall,
        sender: Sender,
        context: HttpRequestBuilder
    ): HttpClientCall {
        // Only refresh tokens if we receive an unauthorized response.
        if (originalHttpCall.response.status != HttpStatusCode.Unauthorized) {
            return originalHttpCall
        }

        // A DoubleReceiveException is rethrown. Any other parse failure is logged and yields null,
        // which returns the original 401 call unchanged.
        val responseErrors = try {
            httpResponseBodyParser.tryParseBody(C3ErrorResponse::class, originalHttpCall.response)
        } catch (doubleReceiveException: DoubleReceiveException) {
            throw doubleReceiveException
        } catch (ex: Throwable) {
            Napier.w("failed to parse HttpResponse body, not critical but should be fixed", ex)
            null
        } ?: return originalHttpCall

        // An error counts as a token error only when its field equals a TokenIdentifier entry
        // name; all other errors are dropped, so the list may be empty.
        val tokenErrors: List<TokenError> = responseErrors.errors.mapNotNull { error ->
            TokenIdentifier
                .entries
                .firstOrNull { tokenType -> tokenType.name == error.field }
                ?.let { tokenType ->
                    TokenError(tokenType, error.code)
                }
        }

        // Runs before the resend, so the retried request is built after the provider has refreshed
        // or invalidated tokens for this path.
        authorizationTokenProvider.refreshIfPossibleOrInvalidate(context.url.encodedPath, tokenErrors)
        // A fresh builder copies the original request together with its execution context, so the
        // resent call stays tied to the caller's job.
        return sender.execute(
            HttpRequestBuilder().takeFromWithExecutionContext(context),
        )
    }

    public companion object Plugin : HttpClientPlugin<C3RefreshPluginConfiguration, C3AuthorizationRefreshPlugin> {

        private val pluginKey = AttributeKey<C3AuthorizationRefreshPlugin>("C3AuthorizationRefreshPlugin")

        override val key: AttributeKey<C3AuthorizationRefreshPlugin>
            get() = pluginKey

        /**
         * requireNotNull throws IllegalArgumentException when either dependency was left unset in
         * the configuration block.
         */
        override fun prepare(block: C3RefreshPluginConfiguration.() -> Unit): C3AuthorizationRefreshPlugin {
            val configuration = C3RefreshPluginConfiguration().apply(block)
            return C3AuthorizationRefreshPlugin(
                authorizationTokenProvider = requireNotNull(configuration.authorizationTokenProvider),
                httpResponseBodyParser = requireNotNull(configuration.httpResponseBodyParser)
            )
        }

        override fun install(plugin: C3AuthorizationRefreshPlugin, scope: HttpClient) {
            scope.plugin(HttpSend).intercept { request ->
                val originalCall = execute(request)
                plugin.handleResponse(originalCall, this, request)
            }
        }
    }
}
