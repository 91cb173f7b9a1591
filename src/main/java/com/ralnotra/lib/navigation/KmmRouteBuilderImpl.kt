/*
 * Builds KmmRoute values whose name always comes from the route. Parameters are turned into a
 * string by the injected serializer, except for external URL routes, where the parameter's
 * toString is used directly.
 */
package com.ralnotra.lib.navigation

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer

class KmmRouteBuilderImpl(
    private val routeParameterSerializer: RouteParametersSerializer
) : KmmRouteBuilder {
    override fun <T> buildKmmRoute(routeInstance: RouteInstance<T>): KmmRoute {
        return KmmRoute(name = routeInstance.route.name,
            params = when (val params = routeInstance.params) {
                // A null parameter becomes the literal "{}" instead of being left out.
                null -> "{}"
                else -> when (routeInstance.route) {
                    is Route.ExternalUrl -> params.toString()
                    else -> routeParameterSerializer.serializeRouteParams(routeInstance.route, params)
                }
            }
        )    }

    /**
     * No params argument is passed, so KmmRoute's default for params applies.
     */
    override fun buildKmmRoute(destination: Route<*>): KmmRoute {
        return KmmRoute(name = destination.name)
    }

    /**
     * Same rules as the RouteInstance overload, with the route and its parameters passed
     * separately.
     */
    override fun <T : Any> buildKmmRoute(destination: Route<T>, params: T): KmmRoute {
        return KmmRoute(name = destination.name,
            params = when (params) {
                null -> "{}"
                else -> when (destination) {
                    is Route.ExternalUrl -> params.toString()
                    else -> routeParameterSerializer.serializeRouteParams(destination, params)
                }
            }
        )
    }
}
