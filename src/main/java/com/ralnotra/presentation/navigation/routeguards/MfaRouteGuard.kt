package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.onboarding.OnboardingRepository

/**
 * Launches Mfa route if required
 */
class MfaRouteGuard(
    private val authenticationRepository: AuthenticationRepository,
    private val menuRepository: MenuRepository,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper,
    private val onboardingRepository: OnboardingRepository
) : RouteGuard {
    /**
     * Null lets navigation go ahead. Otherwise the user is sent to Mfa, which continues to the
     * requested destination on success.
     */
    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        if (onboardingRepository.isGalsaVikEnabled()) return null

        if (!authenticationRepository.hasPendingMfaChallenge()) return null

        // On failure, Login and Registration reuse the fail route they were given. Initialization
        // continues to MopInitialization with the menu's main route. Any other origin restarts
        // Initialization.
        val onFailRoute = when (origin.route.name) {
            RouteName.Initialization -> {
                kmmRouteBuilder.buildKmmRoute(
                    Route.MopInitialization,
                    Route.MopInitialization.Params(menuRepository.mainRoute)
                )
            }
            RouteName.Login -> {
                // The cast throws if a Login origin carries params of another type. The same
                // applies to Registration below.
                val originParams = origin.params as Route.Login.Params
                originParams.redirectOnFailedRoute
            }
            RouteName.Registration -> {
                val originParams = origin.params as Route.Registration.Params
                originParams.redirectOnFailedRoute
            }
            // A challenge met as the Mfa screen itself leaves (the market change after a sign-in's code) keeps that
            // screen's fail route and origin, as the consent guard reads them.
            RouteName.Mfa -> (origin.params as Route.Mfa.Params).redirectOnFailedRoute
            else -> {
                kmmRouteBuilder.buildKmmRoute(Route.Initialization, Route.Initialization.Params(false))
            }
        }

        // Only Registration, Login, MarketPicker and Mfa have their own Mfa origin. Every other route
        // counts as Initialization.
        val mfaOrigin: Route.Mfa.Origin = when (origin.route.name) {
            RouteName.Registration -> {
                Route.Mfa.Origin.Registration
            }
            RouteName.Login -> {
                Route.Mfa.Origin.Login
            }
            RouteName.MarketPicker -> {
                Route.Mfa.Origin.ChangeMarket
            }
            RouteName.Mfa -> (origin.params as Route.Mfa.Params).origin
            else -> {
                Route.Mfa.Origin.Initialization
            }
        }
        val mfaRoute = kmmRouteBuilder.buildKmmRoute(
            Route.Mfa,
            Route.Mfa.Params(
                redirectOnSuccessRoute = destination,
                redirectOnFailedRoute = onFailRoute,
                origin = mfaOrigin
            )
        )
        // From Login or Registration (or an Mfa screen opened from them) the Mfa screen is pushed on top. From anywhere
        // else it replaces the root screen.
        return when (mfaOrigin) {
            Route.Mfa.Origin.Login, Route.Mfa.Origin.Registration -> {
                NavigationEvent.Push(mfaRoute, false)
            }
            else -> {
                NavigationEvent.SetRootScreen(
                    isOnTabBar = viewStackHelper.isDestinationRootView(mfaRoute),
                    route = mfaRoute
                )
            }
        }
    }
}
