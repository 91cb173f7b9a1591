package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * T is the argument type that serializer encodes and decodes.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>?,
    /**
     * Serializer of the route arguments
     */
    val serializer: KSerializer<T>?,
    /**
     * Guards are used to control conditions of accessing specific route
     * */
    val guards: List<RouteGuard>,
    /**
     * addition for guards list if needed
     */
    val extraGuards: List<RouteGuard>? = null,
) {

    data object RestaurantFinderDetails : Route<RestaurantFinderDetails.Params>(
        name = RouteName.RestaurantFinderDetails,
        parentRoute = RestaurantFinder,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        /**
         * Property names are the encoded keys. requestId and fromHome have defaults, so input
         * without those keys still decodes.
         */
        @Serializable
        data class Params(
            val restaurantId: String,
            val origin: RestaurantFinder.Origin,
            val requestId: String? = null,
            val fromHome: Boolean?= false
        ) : RouteParams
    }

    /**
     * The parent is RestaurantFinder, not RestaurantFinderDetails.
     */
    data object RestaurantFinderDetailsOpeningHours :
        Route<RestaurantFinderDetailsOpeningHours.Params>(
            name = RouteName.RestaurantFinderDetailsOpeningHours,
            parentRoute = RestaurantFinder,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards
        ) {
        @Serializable
        data class Params(
            val restaurantId: String,
            val categoryTypeSerialName: String
        ) : RouteParams
    }

}
