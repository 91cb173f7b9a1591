package com.ralnotra.lib.networking.clients

import com.DebugFlags
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Constructs the HTTP client for this platform using the injected [DebugFlags].
 */
private class DefaultHttpClientFactory : KoinComponent {
    /**
     * DebugFlags is resolved from Koin on first use, so build fails if none is registered.
     */
    private val debugFlags: DebugFlags by inject()

    fun build(config: HttpClientConfig<*>.() -> Unit = {}): HttpClient {
        return httpClient(debugFlags) {
            apply(config)
        }
    }
}
