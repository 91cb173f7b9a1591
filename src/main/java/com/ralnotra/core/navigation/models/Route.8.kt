package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Each route pairs a name with the Params type T, the serializer for that type, and its guard
 * list; parentRoute defaults to null.
 */
sealed class Route<T : RouteParams>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    private val serializer: KSerializer<*>?,
    private val guards: List<RouteGuard>,
    private val otherGuards: MutableList<RouteGuard>? = null
) {


    data object C3OrderBag : Route<C3OrderBag.Params>(
        name = RouteName.C3OrderBag,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards
    ) {
        data class C3OrderBagResult(val redirectRoute: RouteInstance<*>?) : RouteResult

        @Serializable
        data class Params(
            val origin: Origin,
            val requestId: String? = null
        ) : RouteParams {

            enum class Origin {
                C3OrderWall, C3Home, C3Deals
            }
        }
    }


    /**
     * Unlike C3OrderBag, this route sets Order as its parentRoute.
     */
    data object C3OrderDetailsPage : Route<C3OrderDetailsPage.Params>(
        name = RouteName.C3OrderDetailsPage,
        parentRoute = Order,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards
    ) {
        /**
         * Only orderId is required; checkInCode defaults to null.
         */
        @Serializable
        data class Params(
            val orderId: String,
            val checkInCode: String? = null
        ) : RouteParams
    }
}
