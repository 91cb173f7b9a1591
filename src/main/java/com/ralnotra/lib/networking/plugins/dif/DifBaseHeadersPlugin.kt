package com.ralnotra.lib.networking.plugins.dif

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.host
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.typeInfo

/**
 * Plugin that adds DIF base headers to outbound requests.
 * Handles both request headers and response session token extraction.
 * - Request headers are only added to DIF requests
 * - The session token is handed over from every response
 */
public class DifBaseHeadersPlugin private constructor(
    internal val difHeaderProvider: DifHeaderProvider
) {
    /**
     * How to decide that our plugin should be used or not?
     * returns: TRUE - do use plugin - USE IT
     * FALSE - do not use plugin - must not register
     */
    public fun use(request: HttpRequestBuilder): Boolean {
        // must not use it if it is non-DIF
        val domain = request.host.lowercase()
        val fromDif = domain.contains("dif")
        return fromDif
    }

    public companion object Plugin : HttpClientPlugin<Configuration, DifBaseHeadersPlugin> {
        override val key: AttributeKey<DifBaseHeadersPlugin> =
            AttributeKey("DifBaseHeadersPlugin", typeInfo<DifBaseHeadersPlugin>())

        override fun prepare(block: Configuration.() -> Unit): DifBaseHeadersPlugin {
            val conf = Configuration()
            block(conf)
            return DifBaseHeadersPlugin(
                difHeaderProvider = conf.difHeaderProvider
                    ?: throw IllegalArgumentException("Required value was null.")
            )
        }

        override fun install(plugin: DifBaseHeadersPlugin, scope: HttpClient) {
            // Add base headers to DIF requests
            scope.plugin(HttpSend).intercept { request ->
                if (plugin.use(request)) {
                    val dynamicHeaders: Map<String, String> =
                        plugin.difHeaderProvider.buildHeaders(request)
                    dynamicHeaders.forEach {
                        request.header(it.key, it.value)
                    }
                }
                execute(request)
            }

            // Extract session token from responses
            scope.responsePipeline.intercept(HttpResponsePipeline.Phases.Transform) {
                plugin.difHeaderProvider.saveDifSessionToken(context.response)
            }
        }
    }
}
