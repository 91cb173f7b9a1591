package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>?,
    paramsSerializer: KSerializer<T>?,
    integratedShellRoutes: List<ShellRoute<*>>,
    overrideRoutes: List<Route<*>>? = null,
) {

    /**
     * An empty companion lets extensions be declared on Route.Companion.
     */
    companion object

    data object MarketPickerList :
        Route<MarketPickerList.Params>(
            name = RouteName.MarketPickerList,
            parentRoute = Initialization,
            paramsSerializer = MarketPickerList.Params.serializer(),
            integratedShellRoutes = emptyList(),
        ) {
        /**
         * Both fields default to null, so these params decode from an empty object and the route
         * needs no arguments.
         */
        @Serializable
        data class Params(
            val requestId: String? = null,
            val selectedMarket: String? = null,
        ) : RouteParams

        data class MarketPickerListResult(val marketId: String) : RouteResult
    }

    data object MarketPickerUnsupported :
        Route<MarketPickerUnsupported.Params>(
            name = RouteName.MarketPickerUnsupported,
            parentRoute = Initialization,
            paramsSerializer = MarketPickerUnsupported.Params.serializer(),
            integratedShellRoutes = emptyList(),
        ) {
        /**
         * marketName has no default, so decoding these params fails when it is absent.
         */
        @Serializable
        data class Params(
            val marketName: String,
        ) : RouteParams
    }

}
