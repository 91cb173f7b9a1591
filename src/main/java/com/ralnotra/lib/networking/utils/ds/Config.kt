package com.ralnotra.lib.networking.utils.ds

import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import io.ktor.client.request.HttpRequestBuilder

/**
 * Configuration class for DS authentication.
 */
class Config {
    var dsTokenProvider: DsTokenProvider? = null
    var httpResponseBodyParser: HttpResponseBodyParser? = null
    /**
     * Null means no predicate was ever added; prepare then substitutes an empty list.
     */
    internal var filterPredicates: MutableList<(HttpRequestBuilder) -> Boolean>? = null

    /**
     * Adds a predicate to skip specific requests.
     *
     * @param predicate A lambda function that determines whether to skip a request.
     */
    fun skipWhen(predicate: (HttpRequestBuilder) -> Boolean) {
        // The list is created on the first skipWhen call, and each later call appends in order.
        val predicates = filterPredicates ?: mutableListOf()
        predicates.add(predicate)
        filterPredicates = predicates
    }
}
