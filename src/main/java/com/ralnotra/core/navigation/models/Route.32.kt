package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The type parameter ties the optional serializer to this route's params type.
 */
sealed class Route<T : RouteParams>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards:List<Guard>,
    val extraGuards:List<Guard> = emptyList(),

) {
    /**
     * The empty companion lets other files add extension members called as Route.xxx.
     */
    companion object


    data object RestaurantFinder :
        Route<RestaurantFinder.Params>(
            name = RouteName.RestaurantFinder,
            parentRoute = null,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards
        ) {

        enum class Origin {
            Mop,
            SmartWebView,
            RestaurantFinder
        }

        @Serializable
        data class Params(
            val origin: Origin,
            val latitude: Double? = null,
            val longitude: Double? = null,
            val zoomLevel: Double? = null,
            val zoomDegree: Double? = null,
            val requestId: String? = null,
            val preselectedRestaurantId: String? = null,
            val preselectedFilters:List<String> = emptyList(),
            val fromHome: Boolean? = false,
        ) : RouteParams

        data class SelectedRestaurantResult(
            val restaurantId:String
        ) : RouteResult
    }


}
