/*
 * Plugin setup: the sensor data provider, which prepare requires, and optional skip predicates
 * collected through skipWhen.
 */
package com.ralnotra.lib.networking.plugins.akamai

import io.ktor.client.request.HttpRequestBuilder

class Configuration {
    internal var filterPredicates: MutableList<(request: HttpRequestBuilder) -> Boolean>? = null
    var sensorDataProvider: AkamaiSensorDataProvider? = null

    /**
     * Creates the list on the first call, and later calls append, so predicates accumulate in call
     * order.
     */
    fun skipWhen(predicate: (request: HttpRequestBuilder) -> Boolean) {
        filterPredicates = (filterPredicates ?: mutableListOf()).apply { add(predicate) }
    }
}
