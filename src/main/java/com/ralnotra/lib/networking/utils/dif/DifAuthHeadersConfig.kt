package com.ralnotra.lib.networking.utils.dif

import com.ralnotra.core.Environment
import io.ktor.client.request.HttpRequestBuilder

class DifAuthHeadersConfig {

    /**
     * Define a filter predicate that will be true when the header requires these transformations
     * Pass a lambda expression predicate containing the request's data (URL) via a [HttpRequestBuilder]
     * which will be used to determine whether this interceptor will be applied to the current request.
     *
     */
    fun useWhen(predicate: (HttpRequestBuilder) -> Boolean) {
        // The list is created on the first call and appended to after that, so predicates pile up
        // in call order.
        val predicates = filterPredicates ?: ArrayList()
        predicates.add(predicate)
        filterPredicates = predicates
    }

    /**
     * Null means no predicate was added. The plugin treats that as an empty list, so it never
     * signs.
     */
    internal var filterPredicates: MutableList<(HttpRequestBuilder) -> Boolean>? = null

    /**
     * Set the [DifSigningProvider] implementation for this client.
     *
     */
    var difSigningProvider: DifSigningProvider? = null

    /**
     * Environment you want to run the interceptor
     *
     */
    var environment: Environment? = null
}
