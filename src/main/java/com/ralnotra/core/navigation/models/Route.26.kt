package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>,
    val guards: List<RouteGuards> = emptyList()
) {
    /**
     * Guarded by the base guards plus Login, and its Params are encoded with the generated Params
     * serializer.
     */
    data object OrderPickupLocationInput : Route<OrderPickupLocationInput.Params>(
        RouteName.OrderPickupLocationInput,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards + RouteGuards.Login
    ) {
        /**
         * requestId defaults to null, so decoding accepts params without that field.
         */
        @Serializable
        data class Params(
            val origin: Origin,
            val locationType: LocationType,
            val requestId: String? = null,
        ) : RouteParams

        enum class LocationType {
            TableService, Curbside, TableServiceSingle, TableServiceFamily
        }

        enum class Origin {
            MOP, Scanner
        }

        data class PickupOptionLocationNumberResult(
            val locationNumber: String
        ) : RouteResult
    }
}
