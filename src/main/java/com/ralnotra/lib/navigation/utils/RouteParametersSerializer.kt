/*
 * Declares conversions between route parameter objects and strings, using either a Route's own
 * serializer or an explicit KSerializer. The RouteInstance overload serializes the params that the
 * instance already carries.
 */
package com.ralnotra.lib.navigation.utils

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import kotlinx.serialization.KSerializer

interface RouteParametersSerializer {

    fun <T> deserializeRouteParams(route: Route<T>, params: String): T

    fun <T> deserializeRouteParams(serializer: KSerializer<T>, params: String): T

    fun <T> serializeRouteParams(route: Route<T>, params: T): String

    fun <T> serializeRouteParams(serializer: KSerializer<T>, params: T): String

    fun <T> serializeRouteParams(routeInstance: RouteInstance<T>): String

}
