package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A null serializer marks a route without parameters; guards default to baseGuards unless a route
 * passes its own list.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuards> = RouteGuards.baseGuards,
) {
    companion object

    /**
     * Login's guards replace the defaults with Market alone, so the baseGuards checks don't apply;
     * its parent route is Account.
     */
    data object Login : Route<Login.Params>(name = RouteName.Login, parentRoute = Account, serializer = Login.Params.serializer(), guards = listOf(RouteGuards.Market)) {
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    data object LoyaltyFollowUp : Route<LoyaltyFollowUp.Params>(name = RouteName.LoyaltyFollowUp, serializer = LoyaltyFollowUp.Params.serializer(), guards = RouteGuards.baseGuards) {
        @Serializable
        data class Params(
            val origin: Consent.Origin,
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute
        ): RouteParams
    }
    // Carries no parameters, so it has no serializer.
    data object Account : Route<Nothing>(name = RouteName.Account, guards = RouteGuards.baseGuards)

}
