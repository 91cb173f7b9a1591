@file:JvmName("ApiClient_androidKt")

package com.ralnotra.lib.networking.clients

import com.DebugFlags
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit

/**
 * Creates an OkHttp-backed HTTP client with a certificate transparency interceptor.
 *
 * @param config Additional client configuration, applied before the engine is set up.
 *
 */
public fun httpClient(
    debugFlags: DebugFlags,
    config: HttpClientConfig<*>.() -> Unit,
): HttpClient = HttpClient(OkHttp) {
    // Caller configuration is applied before the engine block below.
    apply(config)

    engine {
        // Configure the underlying OkHttpClient.

        config {
            retryOnConnectionFailure(true)
            // In OkHttp, zero means no connect timeout at all.
            connectTimeout(0, TimeUnit.SECONDS)
        }
        // A network interceptor runs once a connection exists, so it can inspect the server's
        // certificate chain.
        addNetworkInterceptor(
            certificateTransparencyInterceptor {
                includeHost("*.frontend.example")
                includeHost("*.backend.example")
                // These exclusions take the named hosts back out of the wildcard includes above.
                excludeHost("source-host.stage.frontend.example")
                excludeHost("test-host.frontend.example")
                excludeHost("*-preview.hosting.example")

                // Don't fail on certificate transparency errors while traffic sniffing is enabled from the debug menu
                failOnError = !debugFlags.isEnableTrafficSniffing
            }
        )
    }
}
