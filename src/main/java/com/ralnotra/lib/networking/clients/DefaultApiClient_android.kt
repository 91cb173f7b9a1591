package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Android uses the OkHttp engine, and all client setup comes from config.
 */
public actual fun platformHttpClient(
  featureToggles: FeatureToggles,
  config: HttpClientConfig<*>.() -> Unit,
): HttpClient = HttpClient(OkHttp) {
  config()
}
