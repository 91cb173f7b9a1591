package com.ralnotra.lib.networking.plugins.dif

import com.DifEnvironment
import io.ktor.client.request.HttpRequestBuilder

public class DifAuthHeadersConfig {
    /** The environment that the plugin is running in */
    public var environment: DifEnvironment? = null

    /**
     * Provider for the DIF signing service to create the X-Dif-Authorization header value
     */
    public var difSigningProvider: DifSigningProvider? = null

    internal var filterPredicates: MutableList<((HttpRequestBuilder) -> Boolean)>? = null

    /**
     * Allows for additional filtering to dictate whether/when the [DifAuthHeadersPlugin] should be used
     * for a request. This is an additional filter on top of the plugin's own DIF host and
     * device registration checks.
     *
     * @param predicate A predicate that if satisfied indicates that the plugin should be used
     * for this request
     */
    public fun useWhen(predicate: (HttpRequestBuilder) -> Boolean) {
        filterPredicates = (filterPredicates ?: mutableListOf()).apply { add(predicate) }
    }
}
