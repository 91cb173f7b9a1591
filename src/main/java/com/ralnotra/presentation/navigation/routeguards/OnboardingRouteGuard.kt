/*
 * Puts the app onboarding screen in front of the destination when the navigation starts from
 * Initialization or from any route in its section, and onboarding still has mandatory slides. The
 * requested destination goes into the onboarding params. When isGalsaVikEnabled returns true the
 * guard always passes, as the Mfa guard also does.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.getByRouteName
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.onboarding.OnboardingRepository

/**
 * Show app onboarding when initialization previously result to a destination
 */
class OnboardingRouteGuard(
    private val onboardingRepository: OnboardingRepository,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper
) : RouteGuard {
    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        if (onboardingRepository.isGalsaVikEnabled()) return null

        // Maps every RouteName to its Route and keeps those whose section is Initialization, plus
        // Initialization itself. The result holds their names and is rebuilt on each call.
        val initializationFamilyRoute =
            RouteName.entries.map { Route.getByRouteName(it) }
                .filter { it.section == Route.Initialization || it == Route.Initialization }
                .map { it.name }

        // Any origin outside that family passes without onboarding.
        if (!initializationFamilyRoute.contains(origin.route.name)) return null

        // Onboarding is shown only when the repository reports that mandatory slides remain, that
        // is, when the call returns false.
        if (onboardingRepository.hasNoMandatorySlides() == false) {
            val route = RouteInstance.from(
                Route.AppOnboarding,
                Route.AppOnboarding.Params(destination)
            )
            val appOnboardingRoute = kmmRouteBuilder.buildKmmRoute(route)
            // The onboarding screen becomes the root, and the destination waits inside its params.
            return NavigationEvent.SetRootScreen(
                isOnTabBar = viewStackHelper.isDestinationRootView(appOnboardingRoute),
                route = appOnboardingRoute
            )
        }
        return null
    }
}
