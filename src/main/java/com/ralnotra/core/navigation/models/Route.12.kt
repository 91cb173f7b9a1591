package com.ralnotra.core.navigation.models

import com.ralnotra.core.FeatureToggle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * T is the route's parameter type; routes that take no parameters use Nothing.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<*>? = null,
    val guards: List<RouteGuards>? = null,
    val extraGuards: List<FeatureToggle>? = null,
) {
    /**
     * The empty companion lets other files add extension members to Route.Companion.
     */
    companion object

    /**
     * The route for the C3 Order Status Tracker screen.
     *
     * @property orderId The identifier of the order being tracked.
     * @property fulfillmentMethod The method by which the order will be fulfilled.
     * @property restaurantName The name of the restaurant where the order was placed.
     * @property restaurantAddress The address of the restaurant where the order was placed.
     * @property restaurantLatitude The latitude of the restaurant's location.
     * @property restaurantLongitude The longitude of the restaurant's location.
     * @property isOnPremise Whether the order is on premise.
     * @property checkInCode The check-in code associated with the order.
     * @property items The items in the order, represented as a list of name-quantity pairs.
     * @property paymentSummary The summary of the payment for the order.
     */
    object C3OrderStatusTracker : Route<C3OrderStatusTracker.Params>(
        name = RouteName.C3OrderStatusTracker,
    ) {
        @Serializable
        data class Params(
            val orderId: String,
            val fulfillmentMethod: String,
            val restaurantName: String,
            val restaurantAddress: String,
            val restaurantLatitude: Double,
            val restaurantLongitude: Double,
            val isOnPremise: Boolean = false,
            val checkInCode: String? = null,
            val items: List<Item> = emptyList(),
            val paymentSummary: String? = null,
        ) : RouteParams {
            @Serializable
            data class Item(
                val name: String,
                val quantity: Int,
            )
        }
    }

    /**
     * The route for the order wall screen
     */
    data object C3OrderWall : Route<Nothing>(
        name = RouteName.C3OrderWall,
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
        extraGuards = listOf(
            FeatureToggle.OrderRedesignEnabled,
            FeatureToggle.C3EnableGalsaVik,
        )
    ) {
        const val MENU_SELECTOR_LIST_ID = "menu_selector_list_id"
        /**
         * selectedDaypartName may be null, so consumers must handle a result with no name.
         */
        data class MenuSelectorResult(val selectedDaypartName: String?): RouteResult
    }

    /**
     * The route for the order wall tutorial screen
     */
    data object C3OrderWallTutorial : Route<Nothing>(
        name = RouteName.C3OrderWallTutorial,
        guards = RouteGuards.galsaVikBaseGuards,
    )

}
