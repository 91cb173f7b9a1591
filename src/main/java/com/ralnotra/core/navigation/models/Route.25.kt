package com.ralnotra.core.navigation.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Because T is out, Route<Nothing> fits wherever any Route<T> is expected.
 */
sealed class Route<out T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<out T>? = null,
    val guards: List<RouteGuard>,
    val extraGuards: List<RouteGuard>? = null,
) {
    companion object

    data object Order : Route<Order.Params>(
        RouteName.Order,
        serializer = Order.Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Every field has a default, so Params() is valid and decoding tolerates missing keys.
         */
        @Serializable
        data class Params(
            val restaurantId: String? = null,
            val tableNumber: String? = null,
            val isScannedFromQRCode: Boolean = false,
            val dealToConfigure: DealsOfferKey? = null,
            val mopFlow: MopFlow? = null,
            val orderId: String? = null,
            val isFromHome: Boolean? = null,
        ) : RouteParams {
            enum class MopFlow {
                Delivery,
                Pickup;
            }
        }
    }

    /**
     * Nothing and a null serializer mean this route carries no params; its parent route is Order.
     */
    data object OrderBag : Route<Nothing>(RouteName.OrderBag, Order, null, RouteGuards.baseGuards)
}
