/*
 * Creates a `DefaultHttpClient` that uses the given logger and negotiates JSON with the supplied
 * `Json` handler. It adds the JSON request headers, then runs the caller's `config` last.
 */
package com.ralnotra.lib.networking.clients

import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.http.ContentType

import kotlinx.serialization.json.Json

public fun JsonApiClient(
    logger: CrashlyticsLoggingPluginBuilder,
    jsonHandler: Json,
    config: (HttpClientConfig<*>.() -> Unit) = {}
): HttpClient = DefaultHttpClient(logger = logger) {
    contentNegotiation(jsonHandler, ContentType.Application.Json)
    jsonRequestHeaders()
    config()
}
