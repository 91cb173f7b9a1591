@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package com.ralnotra.lib.networking.utils.ds

import com.ralnotra.lib.networking.models.DsCommonErrorResponse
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
import io.ktor.http.encodedPath
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

/**
 * Plugin for DS authentication.
 */
class DsAuthentication(
    private val dsTokenProvider: DsTokenProvider,
    private val httpResponseBodyParser: HttpResponseBodyParser,
    private val filterPredicates: List<(HttpRequestBuilder) -> Boolean>,
) {
    suspend fun handleRequest(request: HttpRequestBuilder) {
        // The token is chosen by the encoded path only, not the host or query.
        val authToken = dsTokenProvider.getTokenForRequestUrl(request.url.encodedPath)
        applyHeadersOnRequest(authToken, request)
    }

    /**
     * This method is used to intercept and process an HTTP response in the DsAuthentication plugin.
     *
     * @param originalHttpCall The original [HttpClientCall] containing the HTTP response to be processed.
     * @param sender The [Sender] used for sending the intercepted call.
     * @param context The [HttpRequestBuilder] for the context of the HTTP response.
     * @return The potentially modified [HttpClientCall] after processing.
     *
     * Handles scenarios with an expired JWT token and an invalid refresh token,
     * ensuring proper token refresh and error handling.
     */
    suspend fun handleResponse(
        originalHttpCall: HttpClientCall,
        sender: Sender,
        context: HttpRequestBuilder,
    ): HttpClientCall {
        // If the response status is Unauthorized (401), proceed with handling authentication.
        if (originalHttpCall.response.status == HttpStatusCode.Unauthorized) {

            // Attempt to parse the response body as a DsCommonErrorResponse
            val tryParseBodyOrNull =
                try {
                    // A DoubleReceiveException is rethrown rather than treated as a parse failure,
                    // so an already consumed body reaches the caller.
                    httpResponseBodyParser
                        .tryParseBody(DsCommonErrorResponse::class, originalHttpCall.response)
                } catch (e: DoubleReceiveException) {
                    // If there's an issue with double receiving the response body, rethrow as DoubleReceiveException.
                    throw e
                } catch (f: Throwable) {
                    // Log the failure to parse the response body, which is not critical but should be fixed.
                    Napier.w(
                        message = "failed to parse HttpResponse body, not critical but should be fixed",
                        throwable = f,
                    )
                    // Null falls through to the elvis and returns the original 401 call unchanged.
                    null
                } ?: return originalHttpCall // If parsing failed, return the original response.

            // Obtain a new token depending on the reported error type.
            val token =
                if (tryParseBodyOrNull.isJwtTokenExpired()) {
                    // If the token has expired, attempt to refresh the token.
                    dsTokenProvider.getTokenForRequestUrl(context.url.encodedPath, forceRefresh = true)
                } else if (tryParseBodyOrNull.isInvalidRefreshToken()) {
                    // If the refresh token is invalid, logout from DS and try getting a new token.
                    dsTokenProvider.logoutToken()
                    // Logout is awaited before the forced refresh, so the new token is requested
                    // after existing tokens are invalidated.
                    dsTokenProvider.getTokenForRequestUrl(context.url.encodedPath, forceRefresh = true)
                } else {
                    // If the error is neither about an expired JWT token nor an invalid refresh token,
                    // return the original response without any modifications.
                    return originalHttpCall
                }

            // Recreate the original HTTP request with the refreshed token.
            val requestBuilder =
                HttpRequestBuilder().apply {
                    // Copies the original request together with its execution context, so the
                    // retry belongs to the same caller. The retry goes to the next sender in the
                    // chain, not back through this interceptor, so a second 401 is returned as is.
                    takeFromWithExecutionContext(context)
                    applyHeadersOnRequest(token, this)
                }

            // Send the request with the refreshed token.
            return sender.execute(requestBuilder)
        }
        // If the response status is not Unauthorized, return the original response without any changes.
        return originalHttpCall
    }

    /**
     * True if any predicate matches; with no predicates this is always false.
     */
    fun skipRequest(request: HttpRequestBuilder) = filterPredicates.any { it(request) }

    /**
     * Companion object for DsAuthentication to handle plugin installation.
     */
    companion object Plugin : HttpClientPlugin<Config, DsAuthentication> {
        /**
         * The key identifies this plugin among the client's installed plugins.
         */
        override val key: AttributeKey<DsAuthentication> =
            AttributeKey(
                "PlexureAuthentication",
                TypeInfo(
                    DsAuthentication::class,
                    try {
                        // If typeOf throws, the key's TypeInfo carries only the class, with a null
                        // Kotlin type.
                        typeOf<DsAuthentication>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            )

        /**
         * Installs the DsAuthentication plugin into the HTTP client.
         *
         * @param plugin The DsAuthentication plugin instance.
         * @param scope The HttpClient instance.
         */
        override fun install(plugin: DsAuthentication, scope: HttpClient) {
            // The State phase runs before sending, so every request not matched by a filter gets
            // its token header before reaching HttpSend.
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                if (plugin.skipRequest(context)) return@intercept
                plugin.handleRequest(context)
            }
            // Wrapping HttpSend lets the plugin see the response and resend within the same call.
            scope.plugin(HttpSend).intercept { context ->
                if (plugin.skipRequest(context)) {
                    execute(context)
                } else {
                    plugin.handleResponse(execute(context), this, context)
                }
            }
        }

        /**
         * Prepares the DsAuthentication plugin with the provided configuration.
         *
         * @param block A lambda function to configure the plugin.
         * @return The configured DsAuthentication instance.
         */
        override fun prepare(block: Config.() -> Unit): DsAuthentication {
            // Both dsTokenProvider and httpResponseBodyParser must be set in the block; otherwise
            // requireNotNull throws IllegalArgumentException.
            return Config().apply(block).let {
                DsAuthentication(
                    requireNotNull(it.dsTokenProvider),
                    requireNotNull(it.httpResponseBodyParser),
                    it.filterPredicates ?: emptyList(),
                )
            }
        }
    }

}
