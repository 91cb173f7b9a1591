package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A sealed class representing the possible navigation routes in the app.
 *
 * Each route can have parameters, specified via the type parameter `T`.
 * @param name Name of the current route.
 * @param parentRoute The parent route, if any.
 * @param params Serializer for the route's parameters.
 * @param guards Guards applied to the route.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val params: KSerializer<T>,
    val guards: List<*>,
) {
    /** Scanner screen route. */
    object Scanner :
        Route<Scanner.Params>(
            RouteName.Scanner,
            params = Scanner.Params.serializer(),
            guards = RouteGuards.baseGuards,
        ) {
        /**
         * Scanner passes the generated serializer() as its params, so every nested type, including
         * ScannerConfig and the enums, must be serializable.
         */
        @Serializable
        data class Params(
            val requestId: String,
            val config: ScannerConfig,
        ) : RouteParams {
            /**
             * The scanner configuration.
             *
             * @property title The title of the scan screen.
             * @property instruction The scanner instruction text.
             * @property timeout The timeout in seconds.
             * @property checksumValidation The optional check digit validation.
             * @property origin The potential origin of the scanner, used for analytics.
             * @property overrideCancel Whether the handler should prevent the cancel button from being displayed.
             * @property allowManualEntry Whether the UI should show a button to manually scan.
             * @property showTorch Whether the UI should show a torch button.
             */
            @Serializable
            data class ScannerConfig(
                val title: String,
                val instruction: String,
                val timeout: Long = 60,
                val checksumValidation: ChecksumAlgorithm? = null,
                val origin: Origin,
                val overrideCancel: Boolean = false,
                val allowManualEntry: Boolean = true,
                val showTorch: Boolean = true,
            )

        }
    }
}
