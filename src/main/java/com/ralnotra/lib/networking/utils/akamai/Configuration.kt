/*
 * Collects plugin options from the install block; skipWhen appends each predicate, creating the
 * list on its first call, so the list stays null if none is given.
 */
package com.ralnotra.lib.networking.utils.akamai

import io.ktor.client.request.HttpRequestBuilder

internal class Configuration {

    var sensorDataProvider: AkamaiSensorDataProvider? = null

    internal var filterPredicates: MutableList<(HttpRequestBuilder) -> Boolean>? = null

    fun skipWhen(predicate: (HttpRequestBuilder) -> Boolean) {
        val list: MutableList<(HttpRequestBuilder) -> Boolean> = filterPredicates ?: mutableListOf()
        list.add(predicate)
        filterPredicates = list
    }
}
