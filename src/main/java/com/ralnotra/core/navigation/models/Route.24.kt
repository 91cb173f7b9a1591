package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * paramsSerializer must match T; a null parent marks a top-level route.
 */
sealed class Route<T>(
    val path: RouteName,
    val parent: Route<*>? = null,
    val paramsSerializer: KSerializer<T>? = null,
    val guards: List<RouteGuards> = RouteGuards.baseGuards,
    val extras: List<Any> = emptyList(),
) {

    /**
     * Mfa sits under Account, and its guards are only Market, replacing the default baseGuards.
     */
    data object Mfa : Route<Mfa.Params>(RouteName.Mfa, Account, Params.serializer(), listOf(RouteGuards.Market)) {

        enum class Origin {
            Initialization,
            ChangeMarket,
            Login,
            Registration,
        }

        @Serializable
        data class Params(
            val code: String? = null,
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val origin: Origin,
        ) : RouteParams
    }

    data object MopInitialization : Route<MopInitialization.Params>(
        RouteName.MopInitialization,
        paramsSerializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {

        @Serializable
        data class Params(
            val mainRoute: KmmRoute,
        ) : RouteParams
    }

    /**
     * Nothing as the params type, with no serializer, means this route takes no parameters.
     */
    data object Account : Route<Nothing>(RouteName.Account, guards = RouteGuards.baseGuards)

    data object More : Route<Nothing>(RouteName.More, guards = RouteGuards.baseGuards)

    companion object
}
