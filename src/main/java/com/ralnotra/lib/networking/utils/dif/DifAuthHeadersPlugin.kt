package com.ralnotra.lib.networking.utils.dif

import com.ralnotra.core.Environment
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.host
import io.ktor.http.encodedPath
import io.ktor.util.AttributeKey

/**
 * The DifAuthHeadersPlugin dynamically set the X-Dif-Authorization header.
 *
 * @param environment
 * Environment where the interceptor will run int is set to dev-nodif or stage-nodif
 * the interceptor will not run
 *
 * @param filterPredicates
 * Predicates to define different filter for when this interceptor should run
 *
 * @param signingProvider
 * DifSigningProvider implementation that performs the transformations.
 *
 */
class DifAuthHeadersPlugin private constructor(
    private val environment: Environment,
    private val filterPredicates: List<(HttpRequestBuilder) -> Boolean>,
    val signingProvider: DifSigningProvider
) {
    /**
     * Intercept the request. If [environment] is DEV_NODIF or STAGE_NODIF,
     * DIF will be skipped. If request filters exist, then filter against the [context].
     * If [context] returns true for any predicates in [filterPredicates], the interceptor
     * code will be performed. Else it is skipped.
     *
     */
    internal suspend fun handle(context: HttpRequestBuilder) {
        // The two NODIF environments skip signing, whatever the predicates say.
        if (environment != Environment.DEV_NODIF && environment != Environment.STAGE_NODIF) {
            val encodedPath = context.url.encodedPath
            // Device registration is excluded even on DIF hosts, so it never gets a token.
            val isDeviceRegistration = encodedPath.contains("dir/v1/devices:register")
            // This is a case-insensitive substring match, so any host containing "dif" qualifies.
            val isDifUrl = context.host.lowercase().contains("dif")
            // Predicates run in order and stop at the first true one. With no predicates this is
            // false.
            val intercept = filterPredicates.any { p -> p.invoke(context) }
            if (!isDeviceRegistration && isDifUrl && intercept) {
                // Signing may suspend. The header is set only once the token is returned.
                val token = signingProvider.createDifAuthToken(context)
                context.header("X-Dif-Authorization", token)
            }
        }
    }


    /**
     * Static object for the plugin. Use this key to install the plugin.
     *
     */
    companion object Plugin : HttpClientPlugin<DifAuthHeadersConfig, DifAuthHeadersPlugin> {

        override fun install(plugin: DifAuthHeadersPlugin, scope: HttpClient) {
            // Runs as an HttpSend interceptor, so the header is set right before the request is
            // executed.
            scope.plugin(HttpSend).intercept { request ->
                plugin.handle(request)
                execute(request)
            }
        }

        override val key: AttributeKey<DifAuthHeadersPlugin> = AttributeKey("DifAuthHeadersPlugin")

        /**
         * A missing environment or signing provider throws IllegalArgumentException here.
         */
        override fun prepare(block: DifAuthHeadersConfig.() -> Unit): DifAuthHeadersPlugin {
            val configuration = DifAuthHeadersConfig().apply(block)

            return DifAuthHeadersPlugin(
                environment = requireNotNull(configuration.environment),
                filterPredicates = configuration.filterPredicates.orEmpty(),
                signingProvider = requireNotNull(configuration.difSigningProvider)
            )
        }
    }
}
