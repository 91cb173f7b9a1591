package com.ralnotra.core.navigation.models

import com.ralnotra.core.FeatureToggle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * params must be the serializer for T, so each route encodes and decodes only its own Params type.
 */
sealed class Route<T>(
    val name: RouteName,
    val parent: Route<*>? = null,
    val params: KSerializer<T>,
    val guards: List<RouteGuards>,
    val globalToggles: List<FeatureToggle> = emptyList(),
) {
    // C3 Order Fulfillment
    data object C3OrderFulfillmentPodSelection : Route<C3OrderFulfillmentPodSelection.Params>(
        name = RouteName.C3OrderFulfillmentPodSelection,
        params = C3OrderFulfillmentPodSelection.Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards,
        globalToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik),
    ) {
        /**
         * restaurantId has no default, so decoding fails when it is absent.
         */
        @Serializable
        data class Params(
            val restaurantId: String,
        ) : RouteParams
    }

    /**
     * Adds the FeatureFlag guard on top of the base guards.
     */
    data object C3OrderFulfillmentRestaurantSelection : Route<C3OrderFulfillmentRestaurantSelection.Params>(
        name = RouteName.C3OrderFulfillmentRestaurantSelection,
        params = C3OrderFulfillmentRestaurantSelection.Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
        globalToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik),
    ) {
        /**
         * Decoding without this field yields true, so pod selection stays required.
         */
        @Serializable
        data class Params(
            val requirePodSelection: Boolean = true,
        ) : RouteParams
    }

    /**
     * No global toggles are passed, so this route gets the empty default list.
     */
    data object C3OrderFulfillmentSearch : Route<C3OrderFulfillmentSearch.Params>(
        name = RouteName.C3OrderFulfillmentSearch,
        params = C3OrderFulfillmentSearch.Params.serializer(),
        guards = RouteGuards.galsaVikBaseGuards,
    ) {
        @Serializable
        data class Params(
            val requirePodSelection: Boolean = true,
        ) : RouteParams
    }

    companion object
}
