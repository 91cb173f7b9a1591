package com.ralnotra.lib.networking.plugins.gmaluseragent

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.util.AttributeKey

/**
 *  Plugin for Ktor client that adds a custom User-Agent header to the http requests in the format:
 *  userAgent: GMALa/{appVersion}.{buildVersion} (Android/{androidVersion}; {deviceModel}; {market}/{locale})
 *
 *  marketState - provides localization information for the header; "null" is written when no market is available
 *  platformIdentifier - Represents the operating system, Android in this case should return "a"
 *  deviceInfo - Holds information necessary to populate the "User-Agent" header.
 *
 */
class GmalUserAgentPlugin private constructor(
    internal
    val userAgentBuilder: GmalUserAgentBuilder
) {
    companion object Plugin : HttpClientPlugin<Config, GmalUserAgentPlugin> {
        override val key: AttributeKey<GmalUserAgentPlugin> =
            AttributeKey("GmalUserAgentPlugin")


        override fun install(plugin: GmalUserAgentPlugin, scope: HttpClient) {
            // build() runs inside the interceptor, so every request gets a freshly built header
            // reflecting the current market state.
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                context.header(
                    HttpHeaders.UserAgent,
                    plugin.userAgentBuilder.build()
                )
            }
        }

        /**
         * requireNotNull throws IllegalArgumentException here if the install block leaves
         * deviceInfo or marketState unset.
         */
        override fun prepare(block: Config.() -> Unit): GmalUserAgentPlugin {
            val config = Config().apply(block)
            return GmalUserAgentPlugin(
                userAgentBuilder = GmalUserAgentBuilder(
                    deviceInfo = requireNotNull(config.deviceInfo),
                    marketState = requireNotNull(config.marketState),
                    platformIdentifier = platformIdentifier
                )
            )
        }
    }
}
