package com.ralnotra.core.navigation.models

import com.ralnotra.core.market.models.SelectedLanguage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// A navigation destination: its name, the route it sits under and the serializer for its params.
internal sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>?,
    val serializer: KSerializer<T>? = null,
    val guards: List<Any?> = emptyList(),
    val extras: List<Any?> = emptyList()
) {
    companion object

    public data object MarketPicker : Route<MarketPicker.Params>(
        name = RouteName.MarketPicker,
        parentRoute = Initialization,
        serializer = Params.serializer(),
        guards = emptyList()
    ) {
        @Serializable
        public data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val origin: Origin,
            val selectedMarketOverride: MarketOverride? = null
        ) : RouteParams

        /**
         * Encoded by constant name, so renaming a constant changes the encoded params.
         */
        public enum class Origin {
            Initialization,
            More,
        }

        @Serializable
        public data class MarketOverride(
            val marketId: String,
            val language: SelectedLanguage
        )
    }
}
