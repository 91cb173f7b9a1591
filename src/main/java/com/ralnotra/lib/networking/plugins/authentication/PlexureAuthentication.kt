/*
 * Ktor client plugin that attaches a token to outgoing requests and, after a specific unauthorized
 * error, resends the request with a force-refreshed token. The request pipeline adds headers from
 * the TokenProvider before sending, and the HttpSend interceptor then inspects the finished call.
 * Both stages check the same filter predicates, so a request matched by any predicate gets neither
 * headers nor a retry.
 */
package com.ralnotra.lib.networking.plugins.authentication

import com.AuthErrorResponse
import com.ralnotra.lib.networking.utils.applyHeadersOnRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodedPath
import io.ktor.util.AttributeKey
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * This class takes care of decoding the response and calls the refresh token service
 */
public class PlexureAuthentication private constructor(
    private val tokenProvider: TokenProvider,
    private val filterPredicates: List<(HttpRequestBuilder) -> Boolean>,
) {
    public companion object Plugin : HttpClientPlugin<Config, PlexureAuthentication> {
        override val key: AttributeKey<PlexureAuthentication> = AttributeKey("PlexureAuthentication")

        /**
         * requireNotNull fails installation when no tokenProvider was configured, while absent
         * predicates become an empty list, so no request is skipped.
         */
        override fun prepare(block: Config.() -> Unit): PlexureAuthentication {
            val config = Config().apply(block)
            return PlexureAuthentication(
                tokenProvider = requireNotNull(config.tokenProvider),
                filterPredicates = config.filterPredicates.orEmpty(),
            )
        }

        override fun install(plugin: PlexureAuthentication, scope: HttpClient) {
            // The State phase runs before sending, so the first attempt already carries the token
            // headers.
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                if (plugin.skipRequest(context)) {
                    return@intercept
                }
                plugin.handleRequest(context)
            }

            // The call is always executed first; skipped requests return it without any
            // inspection.
            scope.plugin(HttpSend).intercept { builder ->
                val call = execute(builder)
                if (plugin.skipRequest(builder)) {
                    return@intercept call
                }
                plugin.handleResponse(call, this, builder)
            }
        }
    }

    /**
     * Check if authentication should be added to this request
     * @param request the httpRequestbuilder to be executed
     * @return true if authentication should be skipped on this call
     */
    public fun skipRequest(request: HttpRequestBuilder): Boolean = filterPredicates.any { it.invoke(request) }

    public suspend fun handleRequest(request: HttpRequestBuilder) {
        // The provider receives only the encoded path and the default forceRefresh of false, so it
        // may return a cached token.
        val tokenString = tokenProvider.getTokenForRequestUrl(request.url.encodedPath)
        applyHeadersOnRequest(tokenString, request)
    }

    /**
     * Retries the request with a refreshed token when an unauthorized response carries error code "458"
     */
    public suspend fun handleResponse(originalHttpCall: HttpClientCall, sender: Sender, context: HttpRequestBuilder): HttpClientCall {
        // Every status other than 401 passes straight through, including other errors.
        if (originalHttpCall.response.status != HttpStatusCode.Unauthorized) {
            return originalHttpCall
        }
        // A body that is empty or not valid JSON decodes to null here, so the original 401 is
        // returned, while DoubleReceiveException is rethrown.
        val errorResponse = try {
            Json.decodeFromString<AuthErrorResponse?>(originalHttpCall.response.bodyAsText())
        } catch (e: DoubleReceiveException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        if (errorResponse == null || errorResponse.code != "458") {
            return originalHttpCall
        }
        // Passing true requests a new token for the same path as the failed call.
        val token = tokenProvider.getTokenForRequestUrl(context.url.encodedPath, true)
        val builder = HttpRequestBuilder()
        // The copy keeps the original URL, body and execution context, and the new token's headers
        // are applied on top.
        builder.takeFromWithExecutionContext(context)
        applyHeadersOnRequest(token, builder)
        // The retry's result is returned as is, with no second status check.
        return sender.execute(builder)
    }
}
