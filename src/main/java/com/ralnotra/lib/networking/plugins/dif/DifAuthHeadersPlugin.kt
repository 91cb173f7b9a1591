package com.ralnotra.lib.networking.plugins.dif

import com.DifEnvironment
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.host
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.typeInfo

private const val HEADER_DIF_AUTHORIZATION = "X-Dif-Authorization"

/**
 * Plugin that adds the X-Dif-Authorization header to an outbound requests.
 * - No X-Dif-Authorization header is added to the `/dir/v1/devices:register` request.
 * - X-Dif-Authorization header is added for DIF related requests that match a filter predicate.
 */
public class DifAuthHeadersPlugin private constructor(
    private val environment: DifEnvironment,
    /**
     * additional filtering - if true the PLUGIN IS USED, false - not.
     */
    private val filterPredicates: List<((HttpRequestBuilder) -> Boolean)>,
    /**
     * required for the plugin to work. Provides the X-Dif-Authorization token.
     */
    private val difSigningProvider: DifSigningProvider
) {

    internal suspend fun handle(request: HttpRequestBuilder) {
        if (use(request)) {
            val difToken = difSigningProvider.createDifAuthToken(request)
            request.header(HEADER_DIF_AUTHORIZATION, difToken)
        }
    }

    /**
     * How to decide that our plugin should be used or not?
     * returns: TRUE - do use plugin - USE IT
     * FALSE - do not use plugin - must not register
     */
    private fun use(request: HttpRequestBuilder): Boolean {
        if (environment == DifEnvironment.DEV_NODIF) {
            return false
        }
        // must not use it on dir/v1/devices:register DIF call
        val fromDifRegister =
            request.url.encodedPath.contains("dir/v1/devices:register")

        // must not use it if it is non-DIF
        val domain = request.host.lowercase()

        val fromDif = domain.contains("dif")

        // at least one of [filterPredicates] has to return TRUE;
        // an empty list means the plugin is not used
        val responseFromFilter = filterPredicates.any { it.invoke(request) }
        return !fromDifRegister && fromDif && responseFromFilter
    }

    public companion object Plugin :
        HttpClientPlugin<DifAuthHeadersConfig, DifAuthHeadersPlugin> {
        override val key: AttributeKey<DifAuthHeadersPlugin> =
            AttributeKey("DifAuthHeadersPlugin", typeInfo<DifAuthHeadersPlugin>())

        override fun prepare(block: DifAuthHeadersConfig.() -> Unit): DifAuthHeadersPlugin {
            val conf = DifAuthHeadersConfig()
            block(conf)
            val filterPredicates = conf.filterPredicates ?: listOf()
            val difSigningProvider = requireNotNull(conf.difSigningProvider)
            val env = requireNotNull(conf.environment)
            return DifAuthHeadersPlugin(
                env,
                filterPredicates,
                difSigningProvider
            )
        }

        override fun install(plugin: DifAuthHeadersPlugin, scope: HttpClient) {
            scope.plugin(HttpSend).intercept { request ->
                plugin.handle(request)
                execute(request)
            }
        }
    }
}
