package com.ralnotra.core.navigation.models

import com.ralnotra.core.FeatureToggle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A sealed class representing the routes in the application.
 * Each route encapsulates essential properties such as route name, parameters, and guards.
 */
sealed class Route<T>(
    /** The name of the route, representing its unique identifier. */
    open val name: RouteName,
    /** The parent route, if applicable; useful for hierarchical navigation structures. */
    val parentRoute: Route<*>? = null,
    /** The serializer associated with the route parameters. */
    val serializer: KSerializer<*>,
    /** A list of guards determining whether navigation to this route is allowed. */
    val guards: List<RouteGuards> = listOf(),
    /** Feature toggles associated with this route. */
    val extraGuards: List<FeatureToggle> = listOf(),
) {
    /**
     * Kept empty so that extension members can be declared on Route.Companion.
     */
    companion object
    // ===============================
// C3 Order Routes
// ===============================
    data object C3OrderLocation : Route<C3OrderLocation.Params>(
        name = RouteName.C3OrderLocation,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
        extraGuards = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
    ) {
        /**
         * Every field has a default, so Params() is valid and this route can be opened with no
         * arguments. Pod selection stays required unless a caller sets requirePodSelection to
         * false.
         */
        @Serializable
        data class Params(
            val latitude: Double? = null, // Optional default center latitude
            val longitude: Double? = null, // Optional default center longitude
            val zoomLevel: Double? = null, // Optional default zoom level
            val zoomDegree: Double? = null, // Optional default zoom degree
            val restaurantId: String? = null, // Optional selected restaurant ID
            val requirePodSelection: Boolean = true // Whether pod selection is required
        ) : RouteParams
    }
    /**
     * Uses the same guards and feature toggles as C3OrderLocation.
     */
    data object C3OrderStatusTracker : Route<C3OrderStatusTracker.Params>(
        name = RouteName.C3OrderStatusTracker,
        serializer = Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
        extraGuards = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
    ) {
        /**
         * The order and restaurant fields have no defaults, so decoding fails when any of them is
         * missing. Item must be serializable for this class's generated serializer to compile.
         */
        @Serializable
        data class Params(
            val orderId: String,
            val fulfillmentMethod: String,
            // Restaurant details
            val restaurantName: String,
            val restaurantAddress: String,
            val restaurantLatitude: Double,
            val restaurantLongitude: Double,
            // Order details
            val isOnPremise: Boolean = false,
            val checkInCode: String? = null,
            val items: List<Item> = emptyList(),
            val paymentSummary: String? = null,
        ) : RouteParams
    }
}
