package com.ralnotra.presentation.navigation.utils

import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.analytics.models.PlatformTrace

/**
 * Interface for the tracking of the page load performance of routes using [PlatformTrace].
 */
interface NavigationPerformanceTracker {
    /** Get the running trace for the given route, if there is one running, or else start one. */
    fun getOrStartTraceForRoute(routeName: RouteName): PlatformTrace?

    /** Start a new performance trace for the given route. If there is one already running, it will be replaced */
    fun startTraceForRoute(routeName: RouteName)

    /** Stop the running trace for the given route, if there is one running. */
    fun stopTraceForRoute(routeName: RouteName)
}
