/*
 * Builds the layered base clients. DefaultHttpClient wraps the platform engine client with
 * Crashlytics logging, Napier logging and one shared timeout, and JsonApiClient adds kotlinx JSON
 * content negotiation on top. Each layer hands its own setup followed by the caller's config to
 * the layer below as that layer's config. Installs therefore happen in this order: Crashlytics,
 * logging, timeouts, content negotiation, and the outermost caller's block last.
 */
package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 20 seconds as 20000 milliseconds, the unit HttpTimeout takes.
 */
public val DEFAULT_TIMEOUT: Long = 20.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

public fun DefaultHttpClient(
  crashlyticsLoggingPluginBuilder: CrashlyticsLoggingPluginBuilder,
  featureToggles: FeatureToggles,
  config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient = platformHttpClient(featureToggles) {
  // The Crashlytics plugin comes from the builder and is installed before every other plugin in
  // this chain.
  install(crashlyticsLoggingPluginBuilder.build())

  install(Logging) {
    logger = object : Logger {
      override fun log(message: String) {
        // Every logged line goes to Napier at verbose level under one fixed tag.
        Napier.v(message = message, tag = "HTTP Client")
      }
    }
    // INFO logs only basic request and response lines, not headers or bodies.
    level = LogLevel.INFO
  }

  install(HttpTimeout) {
    // The whole request, the connection setup and the socket inactivity each get the same 20000 ms
    // limit.
    requestTimeoutMillis = DEFAULT_TIMEOUT
    connectTimeoutMillis = DEFAULT_TIMEOUT
    socketTimeoutMillis = DEFAULT_TIMEOUT
  }

  config()
}

public fun JsonApiClient(
  featureToggles: FeatureToggles,
  logger: CrashlyticsLoggingPluginBuilder,
  jsonHandler: Json,
  config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient = DefaultHttpClient(logger, featureToggles) {
  install(ContentNegotiation) {
    // The given Json instance decodes and encodes every body of this client, so its settings apply
    // to every client built on JsonApiClient.
    json(jsonHandler)
  }

  config()
}
