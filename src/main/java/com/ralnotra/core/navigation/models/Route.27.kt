package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * T is the params type that serializer encodes; routes typed Nothing take no params and leave
 * serializer null.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuard>,
    val extraGuards: List<RouteGuard>? = null,
) {
    companion object

    data object OrderWallPage : Route<Nothing>(
        name = RouteName.OrderWallPage,
        guards = RouteGuards.baseGuards,
    )

    /**
     * Top-level route guarded by the base guards; takes no params.
     */
    data object PackagingSelection : Route<Nothing>(
        name = RouteName.PackagingSelection,
        guards = RouteGuards.baseGuards,
    )

    /**
     * Guards are empty here, and parentRoute nests this route under Order.
     */
    data object OrderProductListPage : Route<OrderProductListPage.Params>(
        name = RouteName.OrderProductListPage,
        parentRoute = Order,
        serializer = OrderProductListPage.Params.serializer(),
        guards = emptyList(),
    ) {
        @Serializable data class Params(
            val groupId: Long
        ) : RouteParams
    }

    data object OrderProductDetailsPage : Route<OrderProductDetailsPage.Params>(
        name = RouteName.OrderProductDetailsPage,
        parentRoute = Order,
        serializer = OrderProductDetailsPage.Params.serializer(),
        guards = emptyList(),
    ) {
        /**
         * Property names become the encoded keys, so renaming one changes the encoded form.
         */
        @Serializable data class Params(
            val groupId: Long,
            val groupName: String,
            val productId: Long,
            val productName: String,
            val productType: Int,
            val type: Type,
        ) : RouteParams

        /**
         * Encoded by constant name, so renaming a constant fails decoding of older values.
         */
        @Serializable enum class Type {  Item, ItemAndMeals, ItemSizes, Meals }
    }
}
