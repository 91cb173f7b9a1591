package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * T is the params type carried by the route: routes that take none use Nothing and leave
 * serializer null. A null parentRoute marks a top-level route.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    guards: List<RouteGuard>,
    extra: List<Any?> = emptyList()
) {

    /**
     * Empty companion lets extension members be declared as Route.Companion.
     */
    companion object

    // Account
    data object Account : Route<Nothing>(
        name = RouteName.Account,
        guards = RouteGuards.baseGuards
    )

    // Registration
    data object Registration : Route<Registration.Params>(
        name = RouteName.Registration,
        parentRoute = Account,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * When decoding, a missing plexureClient falls back to "app".
         */
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    // More
    data object More : Route<Nothing>(
        name = RouteName.More,
        guards = RouteGuards.baseGuards
    )

    data object PrivacyAndData : Route<Nothing>(
        name = RouteName.PrivacyAndData,
        parentRoute = More,
        guards = RouteGuards.baseGuards
    )

    data object PreRegistration : Route<PreRegistration.Params>(
        name = RouteName.PreRegistration,
        parentRoute = Account,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Same fields as Registration.Params, but a separate type, so each route keeps its own
         * serializer.
         */
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }

}
