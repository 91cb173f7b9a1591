/*
 * Turns route parameters into URL-query-encoded JSON strings and back, using the shared
 * NAVIGATION_JSON_HANDLER. The Route and RouteInstance overloads only resolve a serializer or the
 * params, then delegate to the KSerializer overloads, which do the work. Decoding undoes the URL
 * encoding first and then parses the JSON, the reverse of the encoding order.
 */
package com.ralnotra.lib.navigation.utils

import com.ralnotra.core.json.NAVIGATION_JSON_HANDLER
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLQueryComponent
import kotlinx.serialization.KSerializer

class RouteParametersSerializerImpl : RouteParametersSerializer {

    override fun <T> deserializeRouteParams(
        route: Route<T>,
        params: String,
    ): T {
        // A route with no serializer fails fast with IllegalArgumentException. JSON errors from
        // the handler are not caught here and reach the caller.
        val serializer = route.serializer
            ?: throw IllegalArgumentException("Cannot deserialize params for route with a null serializer")
        return deserializeRouteParams(serializer, params)
    }

    override fun <T> serializeRouteParams(route: Route<T>, params: T): String {
        return route.serializer?.let { serializeRouteParams(it, params) }
            ?: throw IllegalArgumentException("Cannot serialize params for route with a null serializer")
    }

    override fun <T> deserializeRouteParams(serializer: KSerializer<T>, params: String): T {
        return NAVIGATION_JSON_HANDLER
            .decodeFromString(
                deserializer = serializer,
                string = params.decodeURLQueryComponent()
            )
    }

    override fun <T> serializeRouteParams(serializer: KSerializer<T>, params: T): String {
        return NAVIGATION_JSON_HANDLER
            .encodeToString(
                serializer = serializer,
                value = params
            )
            .encodeURLQueryComponent()
    }

    override fun <T> serializeRouteParams(routeInstance: RouteInstance<T>): String {
        val params = routeInstance.params
        // Throws IllegalArgumentException for an instance whose params are null, before any
        // serializer lookup.
        require(params != null) {
            "Provided routeInstance does not have any params"
        }
        return serializeRouteParams(
            route = routeInstance.route,
            params = params
        )
    }

}
