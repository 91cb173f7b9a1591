package com.ralnotra.presentation.navigation.utils

import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.core.navigation.models.RouteResult

/**
 * Used to facilitate the process of immediately dispatching a route where the returned result is handled automatically.
 */
interface OpenRouteForResultHandler {
    /**
     * Sets up a [RouteInstance] to be automatically dispatched when another route is subsequently opened.
     */
    fun registerForOneTimeRouteDispatch(dispatcherRouteName: RouteName, dispatchedRouteInstance: RouteInstance<*>)

    /**
     * Removes all one time route dispatches registered for dispatcherRouteName.
     */
    fun clearOneTimeRouteDispatch(dispatcherRouteName: RouteName)

    /**
     * Returns and removes the registered [RouteInstance] for currentRoute whose route is routeToCheck, if any.
     */
    fun checkForOneTimeRouteDispatch(currentRoute: RouteName, routeToCheck: RouteName): RouteInstance<*>?

    /**
     * Converts a route instance to another route where needed, registering the original one
     * for a one time route dispatch.
     */
    fun potentiallyConvertToDispatchedRoute(routeInstance: RouteInstance<*>): RouteInstance<*>

    /**
     * Registers the request id as awaiting a result.
     */
    fun registerForResult(requestId: String)

    /**
     * Sets the result for the given request id.
     */
    fun setResult(requestId: String, result: RouteResult)

    /**
     * Check for the result that was previously set - returns NoResult if result has not yet
     * been set.
     */
    fun checkForResult(requestId: String): RouteResult?
}
