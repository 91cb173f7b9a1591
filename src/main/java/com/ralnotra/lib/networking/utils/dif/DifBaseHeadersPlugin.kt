package com.ralnotra.lib.networking.utils.dif

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.host
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.AttributeKey

/**
 * Plugin that installs the DIF base headers interceptor and the DIF session token saver.
 *
 * @param headerProvider DifHeaderProvider implementation used to build the headers and save the session token
 *
 */
class DifBaseHeadersPlugin private constructor(
    val headerProvider: DifHeaderProvider
) {
    /**
     * Same case-insensitive "dif" host check as DifAuthHeadersPlugin, but with no path or
     * environment exclusions.
     */
    fun use(request: HttpRequestBuilder): Boolean {
        return request.host.lowercase().contains("dif")
    }

    /**
     * Static object for the plugin. Use this key to install the plugin.
     *
     */
    companion object Plugin : HttpClientPlugin<Configuration, DifBaseHeadersPlugin> {

        override val key: AttributeKey<DifBaseHeadersPlugin> = AttributeKey("DifBaseHeadersPlugin")

        override fun install(plugin: DifBaseHeadersPlugin, scope: HttpClient) {
            val interceptor = DifBaseHeadersInterceptor(plugin)
            scope.plugin(HttpSend).intercept { request -> interceptor(this, request) }
            // Token saving runs in the response pipeline's Transform phase, apart from the send
            // interceptor.
            val tokenSaver = DifSessionTokenSaver(plugin)
            scope.responsePipeline.intercept(
                phase = HttpResponsePipeline.Phases.Transform,
                block = { response -> tokenSaver(this, response) }
            )
        }

        override fun prepare(block: Configuration.() -> Unit): DifBaseHeadersPlugin {
            val configuration = Configuration().apply(block)
            // A missing header provider throws IllegalArgumentException here.
            val headerProvider = requireNotNull(configuration.difHeaderProvider)

            return DifBaseHeadersPlugin(headerProvider)
        }
    }
}
