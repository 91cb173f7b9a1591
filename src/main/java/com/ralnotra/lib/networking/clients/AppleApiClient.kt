/*
 * Builds an HTTP client that adds nothing beyond the shared JSON client (Crashlytics logging,
 * Napier logging, timeouts, JSON negotiation), with the caller's config applied last.
 */
package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import kotlinx.serialization.json.Json

public fun AppleJsonApiClient(
  jsonHandler: Json,
  featureToggles: FeatureToggles,
  logger: CrashlyticsLoggingPluginBuilder,
  config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient = JsonApiClient(featureToggles, logger, jsonHandler) {
  config()
}
