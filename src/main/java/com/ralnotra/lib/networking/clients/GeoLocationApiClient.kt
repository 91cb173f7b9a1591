/*
 * Two client builders with identical bodies. Each is the shared JSON client with only the caller's
 * config added, so any difference between the two geolocation clients comes from the config their
 * callers pass.
 */
package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import kotlinx.serialization.json.Json

public fun GeolocationApiClient(
  jsonHandler: Json,
  logger: CrashlyticsLoggingPluginBuilder,
  featureToggles: FeatureToggles,
  config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient = JsonApiClient(featureToggles, logger, jsonHandler) {
  config()
}

public fun GisGeolocationApiClient(
  jsonHandler: Json,
  logger: CrashlyticsLoggingPluginBuilder,
  featureToggles: FeatureToggles,
  config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient = JsonApiClient(featureToggles, logger, jsonHandler) {
  config()
}
