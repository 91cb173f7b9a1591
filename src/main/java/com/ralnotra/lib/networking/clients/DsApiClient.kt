package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.defaultDsHeaders
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.ds.DsAuthentication
import com.ralnotra.lib.networking.utils.ds.DsTokenProvider
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import kotlinx.serialization.json.Json

/**
 * The headers are set in DefaultRequest, and its block runs for each request, so client id, device
 * id, market and language are read again on every call, not once at build time. Sensor data and
 * the user agent come from the ME client it is built on.
 */
public fun UnauthenticatedDsApiClient(
  jsonHandler: Json,
  logger: CrashlyticsLoggingPluginBuilder,
  platformConfiguration: PlatformConfiguration,
  marketState: MarketStateHolder,
  featureToggles: FeatureToggles,
  akamaiSensorDataProvider: AkamaiSensorDataProvider,
  deviceIdDataProvider: DeviceIdDataProvider,
  remoteConfig: NetworkRemoteConfigDataSource,
  config: HttpClientConfig<*>.() -> Unit = {},
  ): HttpClient = MeApiClient(
  jsonHandler,
  logger,
  platformConfiguration,
  marketState,
  featureToggles,
  akamaiSensorDataProvider,
) {
  install(DefaultRequest) {
    headers {
      defaultDsHeaders(
        remoteConfig.dsClientId,
        remoteConfig.dsClientSecret,
        deviceIdDataProvider.rawDeviceId,
        marketState.selectedMarket.marketId,
        remoteConfig.dsLanguageCountryCode,
      )
    }
  }

  config()
}

/**
 * Adds DS token authentication on top of the unauthenticated client. Here the caller's
 * config runs before Auth is installed.
 */
public fun AuthenticatedDsApiClient(
  jsonHandler: Json,
  logger: CrashlyticsLoggingPluginBuilder,
  platformConfiguration: PlatformConfiguration,
  marketState: MarketStateHolder,
  akamaiSensorDataProvider: AkamaiSensorDataProvider,
  deviceIdDataProvider: DeviceIdDataProvider,
  dsTokenProvider: DsTokenProvider,
  remoteConfig: NetworkRemoteConfigDataSource,
  httpResponseBodyParser: HttpResponseBodyParser,
  featureToggles: FeatureToggles,
  config: HttpClientConfig<*>.() -> Unit = {},
  ): HttpClient = UnauthenticatedDsApiClient(
  jsonHandler,
  logger,
  platformConfiguration,
  marketState,
  featureToggles,
  akamaiSensorDataProvider,
  deviceIdDataProvider,
  remoteConfig,
) {
  config()
  // Tokens come from dsTokenProvider, which refreshes them after an unauthorized response.
  install(DsAuthentication) {
    this.dsTokenProvider = dsTokenProvider
    this.httpResponseBodyParser = httpResponseBodyParser
  }
}
