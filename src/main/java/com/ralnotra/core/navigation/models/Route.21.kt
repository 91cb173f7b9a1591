package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

sealed class Route<T : RouteParams>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>,
    val guards: List<NavigationGuard> = RouteGuards.baseGuards,
) {

    /**
     * An empty companion still allows extension members on Route.Companion.
     */
    companion object

    /**
     * No parent route; base guards apply by default.
     */
    data object LoyaltyInfo : Route<LoyaltyInfo.Params>(
        RouteName.LoyaltyInfo,
        serializer = Params.serializer()
    ) {
        @Serializable
        data class Params(
            val origin: Consent.Origin,
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
        ) : RouteParams
    }
}
