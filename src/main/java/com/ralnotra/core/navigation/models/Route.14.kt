package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * T is the parameter type; routes typed Nothing take no parameters and leave serializer null. A
 * null parentRoute marks a top-level route.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuards> = emptyList(),
    val extraGuards: List<RouteGuards>? = null,
) {
    /**
     * Empty companion lets extension members be declared on Route.Companion.
     */
    companion object

    data object Account : Route<Nothing>(
        name = RouteName.Account,
        guards = RouteGuards.baseGuards
    )

    data object Consent : Route<Consent.Params>(
        name = RouteName.Consent,
        parentRoute = Account,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        enum class Origin { Registration, Initialization, Login }

        /**
         * Passed to the route as its serializer, so every field must stay serializable.
         */
        @Serializable
        data class Params(
            val origin: Origin,
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            var plexureClient: String = "app"
        ) : RouteParams
    }

    /**
     * Checked by the Market guard only, not a shared guard list.
     */
    data object C3Registration : Route<C3Registration.Params>(
        name = RouteName.C3Registration,
        parentRoute = Account,
        serializer = Params.serializer(),
        guards = listOf(RouteGuards.Market)
    ) {
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute?,
            val email: String
        ) : RouteParams
    }

    data object C3RewardsList : Route<Nothing>(
        name = RouteName.C3RewardsList,
        guards = RouteGuards.galsaVikBaseGuards
    )
}
