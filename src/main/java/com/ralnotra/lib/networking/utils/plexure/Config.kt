package com.ralnotra.lib.networking.utils.plexure

import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import io.ktor.client.request.HttpRequestBuilder

class Config {
    var plexureTokenProvider: PlexureTokenProvider? = null
    var httpResponseBodyParser: HttpResponseBodyParser? = null
    internal var filterPredicates: MutableList<(HttpRequestBuilder) -> Boolean>? = null

    /**
     * Adds a predicate; a request that matches any of them goes out without Plexure tokens.
     */
    fun skipWhen(predicate: (HttpRequestBuilder) -> Boolean) {
        val predicates = filterPredicates ?: mutableListOf()
        predicates.add(predicate)
        filterPredicates = predicates
    }
}
