/*
 * Keeps two in-memory stores: results by request id, and one-time dispatches as pairs of a
 * dispatcher route name and the instance to open. potentiallyConvertToDispatchedRoute turns a
 * GlobalCampaign instance into a Deals instance and registers the campaign under Deals. A later
 * checkForOneTimeRouteDispatch(Deals, GlobalCampaign) then returns that campaign once.
 * registerForResult seeds NoResult, setResult overwrites it, and checkForResult drops the entry
 * once a real result is read.
 */
package com.ralnotra.presentation.navigation.utils

import com.ralnotra.core.navigation.models.NoResult
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.core.navigation.models.RouteResult

class OpenRouteForResultHandlerImpl(

) : OpenRouteForResultHandler {
    private val pendingResults: MutableMap<String, RouteResult> = mutableMapOf()
    /**
     * As a set, it does not add a pair equal to one already stored.
     */
    private val oneTimeRouteDispatches = mutableSetOf<Pair<RouteName, RouteInstance<*>>>()

    override fun registerForOneTimeRouteDispatch(
        dispatcherRouteName: RouteName,
        dispatchedRouteInstance: RouteInstance<*>,
    ) {
        oneTimeRouteDispatches += Pair(dispatcherRouteName, dispatchedRouteInstance)
    }

    override fun clearOneTimeRouteDispatch(dispatcherRouteName: RouteName) {
        oneTimeRouteDispatches.removeAll { it.first == dispatcherRouteName }
    }

    override fun checkForOneTimeRouteDispatch(currentRoute: RouteName, routeToCheck: RouteName): RouteInstance<*>? {
        val match =
            oneTimeRouteDispatches.find { it.first == currentRoute && it.second.route.name == routeToCheck }

        match?.let { oneTimeRouteDispatches.remove(it) }

        return match?.second
    }

    override fun potentiallyConvertToDispatchedRoute(routeInstance: RouteInstance<*>): RouteInstance<*> {
        return when (routeInstance.route.name) {
            RouteName.GlobalCampaign -> {
                registerForOneTimeRouteDispatch(RouteName.Deals, routeInstance)
                // The Deals instance is built with default Params, whatever params the campaign
                // instance carried.
                RouteInstance.from(Route.Deals, Route.Deals.Params())
            }
            else -> routeInstance
        }
    }

    override fun registerForResult(requestId: String) {
        pendingResults[requestId] = NoResult
    }

    override fun setResult(requestId: String, result: RouteResult) {
        pendingResults[requestId] = result
    }

    /**
     * An id that was never registered gives null. A registered id without a result gives NoResult.
     * setResult on an unregistered id still stores the result.
     */
    override fun checkForResult(requestId: String): RouteResult? {
        // Reading consumes the entry once a result is set; a pending NoResult entry stays.
        val result = pendingResults[requestId]
        if (result != null && result != NoResult) pendingResults.remove(requestId)
        return result
    }
}
