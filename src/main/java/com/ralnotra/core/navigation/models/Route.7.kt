package com.ralnotra.core.navigation.models

import com.ralnotra.core.c3.C3OfferId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// Navigation routes: each route has a name, an optional parent route, an optional serializer for
// its parameters and the guards checked before navigating to it.
sealed class Route<T : RouteParams?>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuards?>? = null,
    val extraGuards: List<RouteGuards?>? = null,
) {

    companion object

    /**
     * Nothing? with no serializer means this route takes no parameters.
     */
    data object Account : Route<Nothing?>(
        name = RouteName.Account,
        guards = RouteGuards.baseGuards
    )

    data object C3MoreMenu : Route<Nothing?>(
        name = RouteName.C3MoreMenu,
        guards = RouteGuards.baseGuards
    )

    data object C3MobileCode : Route<C3MobileCode.Params>(
        name = RouteName.C3MobileCode,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards
    ) {
        /**
         * Params.serializer() above is generated from this annotation, so removing it breaks the
         * route's serializer.
         */
        @Serializable
        data class Params(
            val id: C3OfferId? = null,
        ) : RouteParams

    }

    /**
     * Only the Market guard is checked here, not baseGuards.
     */
    data object C3Mfa : Route<C3Mfa.Params>(
        name = RouteName.C3Mfa,
        parentRoute = Account,
        guards = listOf(RouteGuards.Market),
        serializer = Params.serializer(),
    ){
        /**
         * redirectOnSuccessRoute and origin have no defaults, so decoded params must include both;
         * the other fields may be left out.
         */
        @Serializable
        data class Params(
            val redirectOnSuccessRoute: KmmRoute?,
            val origin: Origin,
            val activationCode: String? = null,
            val isFromDeeplink: Boolean = false,
        ): RouteParams

        enum class Origin() {
            Login, Registration,
        }
    }
}
