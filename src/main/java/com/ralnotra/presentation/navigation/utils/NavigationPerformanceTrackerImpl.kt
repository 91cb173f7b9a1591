/*
 * Times route loading with a Firebase performance trace, holding at most one route and its trace
 * in pendingScreenLoadingTrace. Starting a trace replaces whatever is held and logs the
 * replacement. Getting a trace reuses the held one only for the same route. Stopping ends the
 * trace only when the route matches, but empties the slot in every case.
 */
package com.ralnotra.presentation.navigation.utils

import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.analytics.FirebasePerformance
import com.ralnotra.lib.analytics.PerformanceTraceName
import com.ralnotra.lib.analytics.models.PlatformTrace
import io.github.aakira.napier.Napier

class NavigationPerformanceTrackerImpl(
    private val firebasePerformance: FirebasePerformance,
) : NavigationPerformanceTracker {
    /** Internally keeps track of the current running trace together with the route it belongs to. */
    internal var pendingScreenLoadingTrace: Pair<RouteName, PlatformTrace>? = null

    override fun getOrStartTraceForRoute(routeName: RouteName): PlatformTrace? {
        // A new trace starts when the slot is empty or belongs to another route. If starting
        // yields nothing, null is returned and the next call tries again.
        if (pendingScreenLoadingTrace?.first != routeName) {
            startTraceForRoute(routeName)
        }

        return pendingScreenLoadingTrace?.second
    }

    override fun startTraceForRoute(routeName: RouteName) {
        pendingScreenLoadingTrace?.first?.let {
            Napier.d(
                message = "Starting new trace for route '$routeName' before currently running trace '$it' was stopped. " +
                    "Will replace currently running trace.",
            )
        }

        // The trace name is the route's analytics name plus " time to interactive"; for example,
        // "Home" becomes "Home time to interactive". If there is no analytics name or startTrace
        // returns null, the slot becomes null.
        pendingScreenLoadingTrace = routeName.toAnalyticsName()
            ?.routeName
            ?.plus(" $ROUTE_TRACE_NAME_SUFFIX")
            ?.let { firebasePerformance.startTrace(PerformanceTraceName(it))?.let { trace -> Pair(routeName, trace) } }
    }

    override fun stopTraceForRoute(routeName: RouteName) {
        val trace = pendingScreenLoadingTrace?.takeIf { it.first == routeName }?.second
        // The slot is cleared whatever route was passed, while only a trace whose route matches is
        // stopped.
        pendingScreenLoadingTrace = null
        trace?.stop()
    }

    companion object {
        private const val ROUTE_TRACE_NAME_SUFFIX = "time to interactive"
    }
}
