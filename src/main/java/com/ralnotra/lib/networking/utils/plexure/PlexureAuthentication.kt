/*
 * Ktor client plugin that attaches a Plexure token to outgoing requests and, when a 401 response
 * carries error code "458", fetches a token again and retries the request once. The
 * request-pipeline interceptor calls handleRequest at the State phase to set the headers. The
 * HttpSend interceptor executes the call and then hands the result to handleResponse. Both
 * interceptors check skipRequest first, so a request matched by any filter predicate gets neither
 * token headers nor a retry. Tokens are looked up by the request's encoded URL path.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package com.ralnotra.lib.networking.utils.plexure

import io.ktor.http.encodedPath
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.applyHeadersOnRequest
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.HttpStatusCode
import io.ktor.util.AttributeKey

class PlexureAuthentication internal constructor(
    private val plexureTokenProvider: PlexureTokenProvider,
    private val httpResponseBodyParser: HttpResponseBodyParser,
    private val filterPredicates: List<(HttpRequestBuilder) -> Boolean>,
) {

    suspend fun handleRequest(request: HttpRequestBuilder) {
        val path = request.url.encodedPath
        val token = plexureTokenProvider.getTokenForRequestUrl(path)
        applyHeadersOnRequest(token, request)
    }

    suspend fun handleResponse(
        originalHttpCall: HttpClientCall,
        sender: Sender,
        context: HttpRequestBuilder,
    ): HttpClientCall {
        // Any status other than 401 is returned unchanged, so the body is read only for
        // unauthorized responses.
        if (originalHttpCall.response.status != HttpStatusCode.Unauthorized) return originalHttpCall
        val response = originalHttpCall.response
        val body = runCatching {
            httpResponseBodyParser.tryParseBody(
                PlexureCommonErrorResponse::class,
                response
            )
        }.onFailure {
            // A DoubleReceiveException propagates to the caller. Any other parse failure is logged
            // and becomes a null body.
            if (it is DoubleReceiveException)
                throw it
            else
                Napier.w(
                    "failed to parse HttpResponse body, not critical but should be fixed",
                    it
                )
        }.getOrNull()

        // A null body from a failed parse, or any code other than "458", returns the original 401
        // call.
        if (body?.errorCode != "458") {
            return originalHttpCall
        }

        // Retry the request once with a new token
        val path = context.url.encodedPath
        val newToken = plexureTokenProvider.getTokenForRequestUrl(path, true)
        // The retry is built from a copy of the original request, including its execution context,
        // so the new headers do not change context.
        val retryRequest = HttpRequestBuilder().takeFromWithExecutionContext(context)
        applyHeadersOnRequest(newToken, retryRequest)
        return sender.execute(retryRequest)
    }

    /**
     * Returns true as soon as any predicate matches. With no predicates, no request is skipped.
     */
    fun skipRequest(request: HttpRequestBuilder): Boolean {
        if (filterPredicates.isEmpty()) return false
        for(predicate in filterPredicates) {
            if (predicate(request)) return true
        }
        return false
    }

    companion object Plugin :
        HttpClientPlugin<Config, PlexureAuthentication> {
        override val key: AttributeKey<PlexureAuthentication> =
            AttributeKey<PlexureAuthentication>("PlexureAuthentication")

        /**
         * Throws IllegalArgumentException if the token provider or body parser was not set in
         * Config. Unset predicates become an empty list.
         */
        override fun prepare(block: Config.() -> Unit): PlexureAuthentication {
            val config = Config().apply(block)

            return PlexureAuthentication(
                plexureTokenProvider = requireNotNull(config.plexureTokenProvider),
                httpResponseBodyParser = requireNotNull(config.httpResponseBodyParser),
                filterPredicates = config.filterPredicates ?: emptyList(),
            )
        }

        override fun install(plugin: PlexureAuthentication, scope: HttpClient) {

            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                if (!plugin.skipRequest(context)) {
                    plugin.handleRequest(context)
                }
            }
            // The first call is always executed. Skipped requests get that call back as is, while
            // others may get the retried call from handleResponse instead.
            scope.plugin(HttpSend).intercept { context ->
                val firstCall = execute(context)
                if (plugin.skipRequest(context)) return@intercept firstCall
                plugin.handleResponse(firstCall, this, context)
            }
        }
    }
}
