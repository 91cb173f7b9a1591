package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * T is covariant, so routes without params use Route<Nothing> and leave paramsSerializer null.
 */
sealed class Route<out T : RouteParams>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val paramsSerializer: KSerializer<out T>? = null,
    val guards: List<Any>,
    val extras: List<Any> = emptyList()
) {
/* ========== account ========= */
    data object Account : Route<Nothing>(RouteName.Account, guards = RouteGuards.baseGuards)

    data object ResetPassword : Route<ResetPassword.Params>(
        RouteName.ResetPassword,
        parentRoute = Account,
        paramsSerializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Encoded through paramsSerializer; plexureClient falls back to "app" when absent.
         */
        @Serializable
        data class Params(
            val prefilledEmail: String?,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    companion object
}
