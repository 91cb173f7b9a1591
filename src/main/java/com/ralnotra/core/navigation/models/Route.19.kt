package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer

/**
 * Each route ties its name to the serializer for its params type T; parent defaults to null and
 * extras to empty.
 */
sealed class Route<T>(
    val name: RouteName,
    val parent: Route<*>? = null,
    val serializer: KSerializer<T>,
    val guards: List<RouteGuards>,
    val extras: List<Any?> = emptyList()
) {
    companion object

    /**
     * Initialization runs with no guards, unlike HomeSplash, which applies RouteGuards.baseGuards.
     */
    data object Initialization : Route<Initialization.Params>(
        RouteName.Initialization,
        serializer = Initialization.Params.serializer(),
        guards = emptyList()
    ) {
        @kotlinx.serialization.Serializable
        data class Params(val isMarketChange: Boolean)
    }

    data object HomeSplash : Route<HomeSplash.Params>(
        RouteName.HomeSplash,
        serializer = HomeSplash.Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        const val SPLASH_REQUEST_ID = "splash_request_id"

        data class HomeSplashResult(
            val redirectRoute: RouteInstance<*>?
        ) : RouteResult

        @kotlinx.serialization.Serializable
        data class Params(val id: Int) : RouteParams
    }
}
