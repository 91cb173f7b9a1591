/*
 * Ktor client plugin that puts the generated User-Agent on requests. prepare runs the config
 * block, requires deviceInfo and marketState, and fixes the platform tag once. install then
 * intercepts the request pipeline at its State phase and rebuilds the header for each request, so
 * market changes appear without reinstalling the plugin.
 */
package com.ralnotra.lib.networking.utils.gmaluseragent

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.typeInfo

public class GmalUserAgentPlugin private constructor(
    public val builder: GmalUserAgentBuilderImpl
) {
    public companion object Plugin : HttpClientPlugin<Config, GmalUserAgentPlugin> {
        override val key: AttributeKey<GmalUserAgentPlugin> = AttributeKey(
            "GmalUserAgentPlugin",
            typeInfo<GmalUserAgentPlugin>()
        )

        override fun prepare(block: Config.() -> Unit): GmalUserAgentPlugin {
            // requireNotNull throws IllegalArgumentException when the config block left either
            // field unset.
            val config = Config().apply(block)

            return GmalUserAgentPlugin(
                GmalUserAgentBuilderImpl(
                    deviceInfo = requireNotNull(config.deviceInfo),
                    platformIdentifier = Plugin.getPlatformIdentifier(),
                    marketState = requireNotNull(config.marketState)
                )
            )
        }

        override fun install(plugin: GmalUserAgentPlugin, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                context.header("User-Agent", plugin.builder.build())
            }
        }

    }
}
