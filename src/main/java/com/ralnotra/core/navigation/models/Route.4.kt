package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Routes typed with Nothing pass a null serializer, since no params instance can exist for them.
 * extraGuards stays empty unless a route sets it.
 */
sealed class Route<T : RouteParams>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuards>,
    val extraGuards: List<RouteGuards> = emptyList()
) {

    /**
     * AppOnboarding
     */
    data object AppOnboarding : Route<AppOnboarding.Params>(
        name = RouteName.AppOnboarding,
        parentRoute = Initialization,
        serializer = Params.serializer(),
        listOf(RouteGuards.Market, RouteGuards.Consent)
    ) {
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute
        ) : RouteParams
    }

    data object C3Consent : Route<C3Consent.Params>(
        name = RouteName.C3Consent,
        parentRoute = null,
        serializer = Params.serializer(),
        RouteGuards.galsaVikBaseGuards
    ) {
        /**
         * Both fields have defaults, so an empty payload still decodes: it reads as a DeepLink
         * origin with no redirect.
         */
        @Serializable
        data class Params(
            val origin: Origin = Origin.DeepLink,
            val redirectOnSuccessRoute : KmmRoute? = null
        ):RouteParams {
            enum class Origin {
                MFA,
                DeepLink
            }
        }
    }

    /**
     * C3 authentication test
     */
    data object C3AuthenticationTest : Route<Nothing>(
        name = RouteName.C3AuthenticationTest,
        parentRoute = null,
        null,
        RouteGuards.galsaVikBaseGuards
    )

    /**
     * C3 Checkout
     */
    data object C3Checkout: Route<Nothing>(
        name = RouteName.C3Checkout,
        parentRoute = null,
        serializer = null,
        RouteGuards.galsaVikBaseGuards
    )

    /**
     * Add Birthday
     */

    data object C3AddBirthday: Route<Nothing>(
        name = RouteName.C3AddBirthday,
        parentRoute = null,
        serializer = null,
        RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login
    ) {
        const val ADD_BIRTHDAY_REQUEST_ID = "ADD_BIRTHDAY_REQUEST_ID"

        data object AddBirthdayResult : RouteResult
    }

    companion object
}
