package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.ds.DsTokenProvider
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * The headers are set in DefaultRequest, and its block runs for each request. Sensor data, device
 * id and location are read again on every call, not once at build time.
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
  ): HttpClient = JsonApiClient(
  featureToggles,
  logger,
  jsonHandler,
) {
  install(DefaultRequest) {
    contentType(ContentType.Application.Json)
    headers {
      append(HttpHeaders.AcceptLanguage, remoteConfig.dsLanguageCountryCode)

      // A null merchant id omits Merchant-Id rather than sending an empty value.
      val merchantId = deviceIdDataProvider.merchantId
      append("device_id", deviceIdDataProvider.deviceId)
      append("Api-Version", "1.3")
      append("client-id", remoteConfig.dsClientId)

      if (merchantId != null) {
        append("Merchant-Id", merchantId.toString())
      }

      append("Geo-Longitude", platformConfiguration.longitude.toString())
      append("Geo-Latitude", platformConfiguration.latitude.toString())
      append("Geo-Country", marketState.randomUuid)
      append("Platform-OS", "iOS")

      // When location is hidden, the Location header is still sent, but empty. Otherwise
      // storedUuid is sent.
      val headerLocation = marketState.storedUuid.takeUnless {
        remoteConfig.isHeaderLocationHidden
      } ?: ""
      append("Location", headerLocation)
      append("OS-Version", platformConfiguration.osVersion)
      append("app-name", "com.ralnotra.app")
      append("app-token", "mobile-ios")
      append("Platform-OS-Version", platformConfiguration.osVersion)
      append("api-TimeStamp", platformConfiguration.apiTimeStamp)
      append("api-key", platformConfiguration.apiKey)
      append("Promo-Id", "NA")
      append("app-version", platformConfiguration.versionCode.toString())
      append("mcd-api-platform", platformConfiguration.platform)
      append("Platform-Locale", platformConfiguration.locale)
      append("Custom-Client-Header", deviceIdDataProvider.deviceId)
      append("orderCtrlTestMode", platformConfiguration.orderCtrToken)
      append("sensor-data", akamaiSensorDataProvider.getAkamaiSensorData())
      // The integrity header is added only when a token is available.
      platformConfiguration.platformIntegrityToken?.let { token ->
        append("pi-tokenV2", token)
      }
    }
  }

  config()
}

/**
 * Adds bearer auth and DS error parsing on top of the unauthenticated client. Here the caller's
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
  // Tokens come from dsTokenProvider and are refreshed through it after an unauthorized response.
  install(Auth) {
    bearer {
      // Oauth tokens
      loadTokens {
        dsTokenProvider.provideToken()
      }
      // Refresh token
      refreshTokens {
        dsTokenProvider.refreshToken()
      }

      // The token is attached up front on every path without an "oauth2" segment. Paths with that
      // segment go out without one, and get one only after a 401 challenge.
      sendWithoutRequest { request ->
        !request.url.pathSegments.contains("oauth2")
      }
    }
  }
  // Every response, successful or not, is passed to parseDsExceptionBody.
  HttpResponseValidator {
    validateResponse { response ->
      httpResponseBodyParser.parseDsExceptionBody(response)
    }
  }
}
