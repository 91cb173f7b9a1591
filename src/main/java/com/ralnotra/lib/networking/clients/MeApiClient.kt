package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

public fun MeApiClient(
  jsonHandler: Json,
  logger: CrashlyticsLoggingPluginBuilder,
  platformConfiguration: PlatformConfiguration,
  marketState: MarketStateHolder,
  featureToggles: FeatureToggles,
  akamaiSensorDataProvider: AkamaiSensorDataProvider,
  config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient = JsonApiClient(
  featureToggles,
  logger,
  jsonHandler,
) {
  // The caller's config runs before DefaultRequest here, so these headers are added after anything
  // it sets.
  config()
  install(DefaultRequest) {
    contentType(ContentType.Application.Json)
    headers {
      // Location is left out entirely when storedUuid is empty, while the DS client sends it
      // empty.
      if (marketState.storedUuid.isNotEmpty()) {
        append("Location", marketState.storedUuid)
      }
      append("api-key", platformConfiguration.apiKey)
      append("api-TimeStamp", platformConfiguration.apiTimeStamp)

      // Always "production" here, not taken from platformConfiguration.
      append("orderCtrlTestMode", "production")
      append("sensor-data", akamaiSensorDataProvider.getAkamaiSensorData())
    }
  }
}
