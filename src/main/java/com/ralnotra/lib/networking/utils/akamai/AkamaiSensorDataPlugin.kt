/*
 * Attaches a sensor data header to outgoing Ktor client requests. prepare runs the install block
 * on a Configuration and builds the plugin; install adds a State-phase request interceptor that
 * passes each request builder to handle, which adds the header unless a skip predicate matches.
 */
package com.ralnotra.lib.networking.utils.akamai

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.typeInfo

/**
 * A Ktor [HttpClientPlugin] that intercepts requests and
 * adds the Akamai sensor data header to the request.
 *
 * A predicate can be optionally provided to skip the header.
 */
internal class AkamaiSensorDataPlugin(
    private val sensorDataProvider: AkamaiSensorDataProvider,
    private val filterPredicates: List<((HttpRequestBuilder) -> Boolean)>,
) {

    companion object Plugin : HttpClientPlugin<Configuration, AkamaiSensorDataPlugin> {

        override val key: AttributeKey<AkamaiSensorDataPlugin> =
            AttributeKey("AkamaiSensorDataPlugin", typeInfo<AkamaiSensorDataPlugin>())

        override fun prepare(
            block: Configuration.() -> Unit,
        ): AkamaiSensorDataPlugin {
            val configuration = Configuration().apply(block)
            // Throws IllegalArgumentException when no provider was set; a null predicate list
            // becomes empty, so every request then gets the header.
            return AkamaiSensorDataPlugin(
                sensorDataProvider = requireNotNull(configuration.sensorDataProvider) {
                    "Missing required sensorDataProvider"
                },
                filterPredicates = configuration.filterPredicates ?: listOf(),
            )
        }

        override fun install(
            plugin: AkamaiSensorDataPlugin,
            scope: HttpClient,
        ) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                plugin.handle(context)
            }
        }
    }

    internal fun handle(request: HttpRequestBuilder) {
        // any stops at the first predicate returning true; takeIf turns true into null so run is
        // skipped, and an empty list gives false, so the header is added.
        filterPredicates.any { predicate ->
            predicate(request)
        }.takeIf { skip ->
            skip.not()
        }?.run {
            // The provider's value is read again for every request.
            request.header("X-acf-sensor-data", sensorDataProvider.sensorData)
        }
    }
}
