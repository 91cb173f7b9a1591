/*
 * A Ktor client plugin that, at the State phase of the request pipeline, matches each outgoing
 * request's path to a known endpoint template and adds the headers that endpoint declares. prepare
 * requires a C3HeaderProvider in Configuration, and install hooks handle into the pipeline. handle
 * finds the endpoint, then registerHeader asks the provider for values under a new random UUID and
 * appends only the non-null ones. A path that matches no template throws NoSuchElementException,
 * which fails that request.
 */
package com.ralnotra.lib.networking.utils.c3

import app.mcdonalds.renridex.api.ApiEndpoint
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.getC3ApiEndpoints
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.headers
import io.ktor.http.encodedPath
import io.ktor.util.AttributeKey
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class C3HeadersPlugin(private val headersConfig: C3HeaderProvider) {

    companion object Plugin : HttpClientPlugin<Configuration, C3HeadersPlugin> {
        override val key: AttributeKey<C3HeadersPlugin> = AttributeKey("C3HeadersPlugin")

        override fun prepare(block: Configuration.() -> Unit): C3HeadersPlugin {
            val configuration = Configuration().apply(block)

            // Throws IllegalArgumentException with this message if the block never set
            // headerProviders, so the !! below cannot fail.
            requireNotNull(configuration.headerProviders) { "Missing required C3HeadersProvider" }

            return C3HeadersPlugin(configuration.headerProviders!!)
        }

        override fun install(plugin: C3HeadersPlugin, scope: HttpClient) = with(scope) {
            // Runs for every request made by the client this plugin is installed on.
            requestPipeline.intercept(HttpRequestPipeline.State) {
                plugin.handle(context)
            }
        }
    }

    internal suspend fun handle(request: HttpRequestBuilder) {
        // Empty segments are dropped, so "/users//42/" and "users/42" both compare as [users, 42].
        val path = request.url.pathSegments.filter { it.isNotEmpty() }
        // Templates are parsed again on every request. For example, "users/{id}/orders" becomes
        // [Literal users, SegmentPathVariable, Literal orders] and matches "/users/42/orders".
        // associateBy keeps only the last endpoint for identical segment lists, and find takes the
        // first entry in map order whose length and segments all match.
        val endpoint: ApiEndpoint<*, *> = getC3ApiEndpoints()
            .associateBy { it.path.split("/").filter { s -> s.isNotEmpty() }.map { s ->
                if (s.startsWith("{") && s.endsWith("}")) Segment.SegmentPathVariable
                else Segment.Literal(s)
            } }
            .entries.find { (endpointSegments, _) ->
                endpointSegments.size == path.size &&
                        endpointSegments.zip(path).all { (endpointSegment, pathPart) ->
                            matchesSegment(endpointSegment, pathPart)
                        }
            }
            ?.value
            ?: throw NoSuchElementException("No ApiEndpoint found for path: ${request.url.encodedPath}")

        endpoint.registerHeader(request)
    }

    // A path variable matches a numeric id, a UUID or any other non-empty segment.
    @OptIn(ExperimentalUuidApi::class)
    private fun matchesSegment(segment: Segment, s: String) = when (segment) {
        is Segment.Literal -> segment.value == s
        // Path parts that reach this point are already non-empty after the filter in handle, so a
        // variable accepts any of them.
        Segment.SegmentPathVariable -> s.toLongOrNull() != null || runCatching { Uuid.parse(s) }.isSuccess || s.isNotEmpty()
    }

    /**
     * Resolves this endpoint's declared headers for one request and writes the non-null values
     * into its header builder.
     */
    @OptIn(ExperimentalUuidApi::class)
    suspend fun <T, R> ApiEndpoint<T, R>.registerHeader(
        request: HttpRequestBuilder
    ) {
        // One UUID per request, shared by the CorrelationId and Uuid headers.
        val uuid = Uuid.random()

        val appendedHeaders = headersConfig.appendHeaders(
            this.headers.filterKeys { headerKey ->
                if (headerKey == C3Header.Authorization && (request.url.encodedPath.contains("deviceToken") || request.url.encodedPath.contains("refresh"))) {
                    return@filterKeys false
                }
                true
            },
            uuid
        )

        // Null values from missing, failed or timed-out lookups are skipped; append adds a value
        // and does not replace one already set under the same id.
        appendedHeaders.forEach { (key, value) ->
            if (value != null) {
                request.headers { append(key.id, value) }
            }
        }
    }
}
