/*
 * Ktor client plugin that passes each outgoing request's header builder to a C3CrashlyticsProvider
 * for crash reporting. install registers an interceptor in the request pipeline's State phase, so
 * the provider sees the headers as they are at that point. prepare requires the provider to be set
 * in the configuration.
 */
package com.ralnotra.lib.networking.utils.c3

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey

public class C3CrashlyticsPlugin(
    private val crashlyticsPluginProvider: C3CrashlyticsProvider
) {
    internal suspend fun handleRequest(
        request: HttpRequestBuilder
    ) {
        // The provider receives the live HeadersBuilder, so any change it makes alters the
        // request's headers.
        crashlyticsPluginProvider.logHeaders(request.headers)
    }

    public companion object Plugin :
        HttpClientPlugin<C3CrashlyticsPluginConfiguration, C3CrashlyticsPlugin> {
        override val key: AttributeKey<C3CrashlyticsPlugin>
            get() = pluginKey

        private val pluginKey = AttributeKey<C3CrashlyticsPlugin>("C3HeadersPlugin")

        override fun prepare(block: C3CrashlyticsPluginConfiguration.() -> Unit): C3CrashlyticsPlugin {
            // requireNotNull throws IllegalArgumentException if no provider was configured.
            val configuration = C3CrashlyticsPluginConfiguration().apply(block)
            return C3CrashlyticsPlugin(
                crashlyticsPluginProvider = requireNotNull(configuration.crashlyticsPluginProvider)
            )
        }

        override fun install(plugin: C3CrashlyticsPlugin, scope: HttpClient) {
            return scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                plugin.handleRequest(context)
            }
        }
    }

    /**
     * Holds the provider during configuration; it stays null until it is assigned.
     */
    public class C3CrashlyticsPluginConfiguration {
        public var crashlyticsPluginProvider: C3CrashlyticsProvider? = null
    }
}
