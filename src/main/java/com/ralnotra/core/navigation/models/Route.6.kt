package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Routes typed Nothing? have no params and leave kSerializer null. Routes with a Params class pass
 * its generated serializer.
 */
sealed class Route<P : RouteParams?>(
    val routeName: RouteName,
    val superRoute: Route<*>? = null,
    private val kSerializer: KSerializer<P>? = null,
    val routeGuards: List<RouteGuards> = RouteGuards.baseGuards,
    val deeplinkPathReplacements: List<DeeplinkPathReplacement> = emptyList(),
) {

    data object C3Login : Route<C3Login.Params>(
        routeName = RouteName.C3Login,
        superRoute = Account,
        kSerializer = Params.serializer(),
        routeGuards = listOf(
            RouteGuards.Market
        ),
    ) {
        @Serializable
        data class Params(
            val errorOnMfa: LoginError? = null,
            val redirectOnSuccessRoute: KmmRoute? = null,
        ) : RouteParams

        enum class LoginError {
            MissingEmailOnMfa,
        }
    }

    data object C3Home : Route<Nothing?>(
        routeName = RouteName.C3Home,
        routeGuards = RouteGuards.galsaVikBaseGuards,
    )

    data object C3MenuSelector : Route<Nothing?>(
        routeName = RouteName.C3MenuSelector,
        routeGuards = RouteGuards.galsaVikBaseGuards,
    )

    data object C3DealsList : Route<C3DealsList.Params>(
        routeName = RouteName.C3DealsList,
        kSerializer = Params.serializer(),
        routeGuards = RouteGuards.galsaVikBaseGuards,
    ) {
        @Serializable
        data class Params(
            val section: String,
        ) : RouteParams
    }

    data object C3DealsPointsHistory : Route<Nothing?>(
        routeName = RouteName.C3DealsPointsHistory,
        routeGuards = RouteGuards.galsaVikBaseGuards,
    )

    data object C3EditName : Route<Nothing?>(
        routeName = RouteName.C3EditName,
        routeGuards = RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login,
    ) {
        const val EDIT_NAME_REQUEST_ID = "EDIT_NAME_REQUEST_ID"

        data object EditNameResult : RouteResult
    }

    data object C3DeleteAccount : Route<Nothing?>(
        routeName = RouteName.C3DeleteAccount,
        routeGuards = RouteGuards.galsaVikBaseGuards + RouteGuards.C3Login,
    )

    data object Account : Route<Nothing?>(
        routeName = RouteName.Account,
        routeGuards = RouteGuards.baseGuards,
    )
}
