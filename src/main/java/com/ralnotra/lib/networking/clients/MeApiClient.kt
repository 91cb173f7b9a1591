/*
 * Builds the JSON client that the DS clients extend, on top of the shared JSON client. It installs
 * the sensor-data plugin and the user-agent plugin, which is fed device info and the market
 * holder, plus a default JSON content type. The DS builders install DefaultRequest again in their
 * config. Ktor chains both configure blocks, so the JSON content type and the DS headers both
 * apply.
 */
package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataPlugin
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentPlugin
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Sensor data and the user agent go on every request; the caller's config runs last.
 */
public fun MeApiClient(
  jsonHandler: Json,
  crashlyticsLoggingPluginBuilder: CrashlyticsLoggingPluginBuilder,
  platformConfiguration: PlatformConfiguration,
  marketStateHolder: MarketStateHolder,
  featureToggles: FeatureToggles,
  akamaiSensorDataProvider: AkamaiSensorDataProvider,
  config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient = JsonApiClient(
  featureToggles,
  crashlyticsLoggingPluginBuilder,
  jsonHandler,
) {
  install(AkamaiSensorDataPlugin.Plugin) { sensorDataProvider = akamaiSensorDataProvider }
  install(GmalUserAgentPlugin.Plugin) {
    deviceInfo = platformConfiguration.deviceInfo
    // The plugin receives the holder object, not the market selected at build time.
    marketState = marketStateHolder
  }
  install(DefaultRequest) {
    // Only a default: a request that sets its own content type keeps it.
    contentType(ContentType.Application.Json)
  }
  config()
}
