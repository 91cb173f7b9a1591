/*
 * Redirects a logged-in user who has not accepted the latest consent to the Consent screen, made
 * the new root. The guard returns null while isGalsaVikEnabled() is true, when no user is logged
 * in, or once consent is accepted. From the origin route it derives two things: the Consent origin
 * and the route to fall back to on failure. The requested destination becomes
 * redirectOnSuccessRoute.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.onboarding.OnboardingRepository

class ConsentRouteGuard(
    private val accountRepository: AccountRepository,
    private val menuRepository: MenuRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper,
    private val onboardingRepository: OnboardingRepository
) : RouteGuard {

    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        if (onboardingRepository.isGalsaVikEnabled()) return null

        // This check runs before the consent check, so consent is only looked up for a logged-in
        // user.
        if (authenticationRepository.isUserLoggedIn().not()) return null
        if (accountRepository.hasAcceptedLatestConsent()) return null
        // Mfa origins are mapped by their own Mfa origin, and ChangeMarket and Initialization both
        // become Initialization. Any route other than Login or Mfa maps to Initialization; for
        // example, an Initialization origin gives Consent origin Initialization.
        val consentOrigin = when (origin.route.name) {
            RouteName.Login -> Route.Consent.Origin.Login
            RouteName.Mfa -> when ((origin.params as Route.Mfa.Params).origin) {
                Route.Mfa.Origin.Initialization -> Route.Consent.Origin.Initialization
                Route.Mfa.Origin.Login -> Route.Consent.Origin.Login
                Route.Mfa.Origin.ChangeMarket -> Route.Consent.Origin.Initialization
                Route.Mfa.Origin.Registration -> Route.Consent.Origin.Registration
            }
            else -> Route.Consent.Origin.Initialization
        }

        // Login and Mfa reuse the failure route already in their params. Initialization falls back
        // to MopInitialization built around menuRepository.mainRoute. Any other origin falls back
        // to a fresh Initialization with isMarketChange false.
        val redirectOnFailedRoute = when (origin.route.name) {
            RouteName.Login -> (origin.params as Route.Login.Params).redirectOnFailedRoute
            RouteName.Mfa -> (origin.params as Route.Mfa.Params).redirectOnFailedRoute
            RouteName.Initialization -> {
                val mainRoute = menuRepository.mainRoute
                kmmRouteBuilder.buildKmmRoute(
                    Route.MopInitialization,
                    Route.MopInitialization.Params(mainRoute)
                )
            }
            else -> kmmRouteBuilder.buildKmmRoute(
                Route.Initialization,
                Route.Initialization.Params(isMarketChange = false)
            )
        }

        val newRoute = kmmRouteBuilder.buildKmmRoute(
            Route.Consent,
            Route.Consent.Params(
                origin = consentOrigin,
                redirectOnSuccessRoute = destination,
                redirectOnFailedRoute = redirectOnFailedRoute
            )
        )

        return NavigationEvent.SetRootScreen(viewStackHelper.isDestinationRootView(newRoute), newRoute)
    }
}
