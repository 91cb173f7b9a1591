/*
 * Adds a sensor-data header to outgoing Ktor client requests unless a configured predicate
 * excludes the request. prepare builds the plugin from a Configuration, and install hooks handle
 * into the request pipeline's State phase. The header value is read from the provider each time a
 * request passes through.
 */
package com.ralnotra.lib.networking.plugins.akamai

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.util.AttributeKey

class AkamaiSensorDataPlugin(
    private val sensorDataProvider: AkamaiSensorDataProvider,
    private val filterPredicates: List<(request: HttpRequestBuilder) -> Boolean>
) {
    /**
     * Evaluated on every access, so each request gets whatever the provider returns at that
     * moment, not a value captured at install.
     */
    private val sensorData: String
        get() = sensorDataProvider.sensorData

    companion object Plugin : HttpClientPlugin<Configuration, AkamaiSensorDataPlugin> {
        override val key: AttributeKey<AkamaiSensorDataPlugin> = AttributeKey("AkamaiSensorDataPlugin")
        override fun prepare(block: Configuration.() -> Unit): AkamaiSensorDataPlugin {
            val configuration = Configuration().apply(block)
            val provider = configuration.sensorDataProvider
            // prepare throws IllegalArgumentException when no provider was set; predicates are
            // optional and default to an empty list.
            requireNotNull(provider) { "Missing required sensorDataProvider" }
            val filterPredicates: List<(request: HttpRequestBuilder) -> Boolean> = configuration.filterPredicates ?: listOf()

            return AkamaiSensorDataPlugin(
                sensorDataProvider = provider,
                filterPredicates = filterPredicates
            )
        }
        override fun install(plugin: AkamaiSensorDataPlugin, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) { plugin.handle(context) }
        }
    }

    /**
     * With an empty predicate list, any returns false, so every request gets the header.
     */
    private fun skip(request: HttpRequestBuilder): Boolean = filterPredicates.any { it.invoke(request) }

    internal fun handle(request: HttpRequestBuilder) {
        if (!skip(request)) {
            request.header(AKAMAI_SENSOR_DATA_REQUEST_HEADER, sensorData)
        }
    }
}
