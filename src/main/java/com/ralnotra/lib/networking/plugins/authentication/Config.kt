/*
 * Authentication plugin settings: an optional token provider and skip predicates that accumulate.
 */
package com.ralnotra.lib.networking.plugins.authentication

import io.ktor.client.request.HttpRequestBuilder

class Config {
    var tokenProvider: TokenProvider? = null
    internal var filterPredicates: MutableList<(request: HttpRequestBuilder) -> Boolean>? = null

    /**
     * Creates the list on the first call, and later calls append, so repeated calls keep every
     * predicate in order.
     */
    fun skipWhen(predicate: (request: HttpRequestBuilder) -> Boolean) {
        filterPredicates = (filterPredicates ?: mutableListOf()).apply { add(predicate) }
    }
}
