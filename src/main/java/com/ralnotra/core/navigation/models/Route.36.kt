package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Each route holds the serializer for its own params type T, so its params decode as that type.
 */
sealed class Route<T : RouteParams>(
    val name: RouteName,
    val parentRoute: Route<*>?,
    private val paramSerializer: KSerializer<T>,
    val guards: List<Guard>,
    val extraGuards: List<RouteName>?,
) {
    companion object

    /**
     * This route has no parent and only the base guards.
     */
    object Scanner : Route<Scanner.Params>(
        name = RouteName.Scanner,
        parentRoute = null,
        paramSerializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
        extraGuards = null,
    ) {
        @Serializable
        data class Params(val requestId: String, val config: ScannerConfig) : RouteParams {
            @Serializable
            data class ScannerConfig(
                val mode: ScannerMode,
                val checksumAlgorithm: ChecksumAlgorithm? = null,
                val origin: Origin = Origin.SmartWebView,
                val manualInputButtonText: String? = null,
                val manualInputButtonRoute: KmmRoute? = null,
                val regex: String? = null,
                val substitutes: List<Substitute>? = null,
                val tooltip: String? = null,
            )

            @Serializable
            data class Substitute(
                val targetCharacters: String,
                val replacementCharacter: String,
                val maxLength: Int? = null,
            )

            @Serializable
            enum class ScannerMode {
                OcrScanning,
                BarcodeScanning,
                QrCodeScanning,
            }

            /**
             * Constants are serialized by name, so renaming one changes the value read from and
             * written to encoded scanner config.
             */
            enum class ChecksumAlgorithm {
                BalancedAustralianMod10,
            }

            enum class Origin {
                Mop,
                SmartWebView,
                C3PodFulfillmentEatingLocation,
            }
        }
    }
}
