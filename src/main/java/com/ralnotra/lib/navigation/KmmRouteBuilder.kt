/*
 * Contract for turning a route, with or without parameters, into a KmmRoute carrying its name and
 * parameters as a string.
 */
package com.ralnotra.lib.navigation

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance

interface KmmRouteBuilder {
    fun buildKmmRoute(destination: Route<*>): KmmRoute

    fun <T : Any> buildKmmRoute(destination: Route<T>, params: T): KmmRoute

    fun <T> buildKmmRoute(routeInstance: RouteInstance<T>): KmmRoute
}
