/*
 * Blocks navigation to a route whose feature toggles are not all enabled. validate looks up the
 * Route by the destination's name and returns null when it lists no toggles or every toggle is
 * enabled. Otherwise it rebuilds the origin route and makes it the root screen, so the user stays
 * where they came from.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.navigation.utils.getByRouteName

class FeatureFlagRouteGuard(
    private val featureToggles: FeatureToggles,
    private val viewStackHelper: NavigationViewStackHelper,
    private val kmmRouteBuilder: KmmRouteBuilder
) : RouteGuard {

    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        val route = Route.getByRouteName(destination.name)
        val requiredFeatures = route.featureToggles

        if (requiredFeatures.isEmpty()) return null

        var isFeatureNotEnabled = false

        // The loop stops at the first disabled toggle; for example, with toggles [A, B] and A off,
        // B is never checked.
        for (feature in requiredFeatures) {
            if (featureToggles.isFeatureEnabled(feature).not()) {
                isFeatureNotEnabled = true
                break
            }
        }

        if (isFeatureNotEnabled) {
            val newRoute = kmmRouteBuilder.buildKmmRoute(origin)
            return NavigationEvent.SetRootScreen(viewStackHelper.isDestinationRootView(newRoute), newRoute)
        }
        return null
    }
}
