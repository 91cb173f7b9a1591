package com.ralnotra.lib.networking.clients

import com.ralnotra.core.FeatureToggles
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Android uses the OkHttp engine, and all client setup comes from config, which must be applied,
 * or every plugin set up by the callers is lost.
 */
public fun platformHttpClient(
  featureToggles: FeatureToggles,
  config: HttpClientConfig<*>.() -> Unit = { },
): HttpClient = HttpClient(OkHttp) {
  config()
}
