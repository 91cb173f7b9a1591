/*
 * Builds the JSON client for C3 endpoints by layering C3 setup on the shared JSON client. Every
 * request gets a default JSON content type and an api-version header. Then commonClientSetup
 * installs the plugin chain, and the caller's config runs after all of it. Because the whole block
 * is passed down as JsonApiClient's config, it runs after logging, timeouts and content
 * negotiation are installed.
 */
package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.c3.C3CrashlyticsProvider
import com.ralnotra.lib.networking.utils.c3.C3HeaderProvider
import com.ralnotra.lib.networking.utils.c3.C3NetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.networking.plugins.networkerrors.NetworkErrorMapperPlugin
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataPlugin
import com.ralnotra.lib.networking.utils.c3.C3AuthorizationRefreshPlugin
import com.ralnotra.lib.networking.utils.c3.C3CrashlyticsPlugin
import com.ralnotra.lib.networking.utils.c3.C3HeadersPlugin
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

public fun C3ApiClient(
  jsonHandler: Json,
  logger: CrashlyticsLoggingPluginBuilder,
  featureToggles: FeatureToggles,
  c3HeadersProvider: C3HeaderProvider,
  c3NetworkErrorInterceptor: C3NetworkErrorInterceptor,
  akamaiSensorDataProvider: AkamaiSensorDataProvider,
  authorizationTokenProvider: AuthorizationTokenProvider,
  httpResponseBodyParser: HttpResponseBodyParser,
  c3CrashlyticsProvider: C3CrashlyticsProvider,
  config: HttpClientConfig<*>.() -> Unit = {},
  ): HttpClient = JsonApiClient(featureToggles, logger, jsonHandler) {
    install(DefaultRequest) {
        // Sets a default Content-Type of application/json for requests that do not set their own.
        contentType(ContentType.Application.Json)
        headers {
            // Every C3 request carries api-version 1.0 unless the request itself already sets that
            // header.
            append("api-version", "1.0")
        }
    }

    // This is called after DefaultRequest, so the plugins are registered after the default headers
    // are set up.
    commonClientSetup(
       akamaiSensorDataProvider,
       c3HeadersProvider,
       authorizationTokenProvider,
       httpResponseBodyParser,
       c3CrashlyticsProvider,
       c3NetworkErrorInterceptor
    )

    // Runs last. If the caller installs a plugin already installed above, Ktor chains the
    // configure blocks: the earlier block runs first, then the caller's, so the caller can change
    // settings made here.
    config()
}

/**
 * The plugins every C3 client shares: Akamai sensor data, the C3 headers of each endpoint, the
 * token refresh, transport errors mapped to the app's exceptions, the headers logged to
 * Crashlytics, and each response checked by the C3 error interceptor.
 */
internal fun HttpClientConfig<*>.commonClientSetup(
    akamaiSensorDataProvider: AkamaiSensorDataProvider,
    c3HeadersProvider: C3HeaderProvider,
    authorizationTokenProvider: AuthorizationTokenProvider,
    httpResponseBodyParser: HttpResponseBodyParser,
    c3CrashlyticsProvider: C3CrashlyticsProvider,
    c3NetworkErrorInterceptor: C3NetworkErrorInterceptor,
) {
    install(AkamaiSensorDataPlugin.Plugin) { sensorDataProvider = akamaiSensorDataProvider }
    install(C3HeadersPlugin.Plugin) { headerProviders = c3HeadersProvider }
    install(C3AuthorizationRefreshPlugin.Plugin) {
        this.authorizationTokenProvider = authorizationTokenProvider
        this.httpResponseBodyParser = httpResponseBodyParser
    }
    // Installed with no configuration block, so it runs on the plugin's own defaults.
    install(NetworkErrorMapperPlugin.Plugin)
    install(C3CrashlyticsPlugin.Plugin) { crashlyticsPluginProvider = c3CrashlyticsProvider }
    // Registers the interceptor's check with Ktor's response validation, so it is invoked for each
    // received response of this client.
    HttpResponseValidator { validateResponse(c3NetworkErrorInterceptor::checkBasicResponseErrors) }
}
