/*
 * Builds a JSON client through JsonApiClient, adds content negotiation for text/javascript
 * responses, then applies any caller configuration.
 */
@file:JvmName("AppleJsonApiClientKt")

package com.ralnotra.lib.networking.clients

import com.API_JSON_HANDLER
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.http.ContentType
import kotlinx.serialization.json.Json

public fun AppleJsonApiClient(
    jsonHandler: Json,
    logger: CrashlyticsLoggingPluginBuilder,
    config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient {
    return JsonApiClient(logger, jsonHandler) {
        contentNegotiation(API_JSON_HANDLER, ContentType.Text.JavaScript)

        // Applied after the text/javascript setup, so caller settings come last.
        apply(config)
    }
}
