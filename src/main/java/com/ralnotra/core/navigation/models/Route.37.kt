package com.ralnotra.core.navigation.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

/**
 * Navigation destination with its name, optional parent route, params serializer and guards.
 */
sealed class Route<out T : RouteParams>(
    val name: RouteName,
    val parentRoute: Route<RouteParams>?,
    val serializer: KSerializer<out RouteParams>?,
    val guards: List<RouteGuards> = emptyList(),
    open val extraGuards: List<RouteGuards>?
) {

    object Scanner : Route<Scanner.Params>(
        name = RouteName.Scanner,
        parentRoute = null,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
        extraGuards = null
    ) {
        /**
         * Params has no properties; Substitute is nested inside it but is not a field of it.
         */
        @Serializable
        class Params : RouteParams {
            @Serializable
            data class Substitute(val target: String, val replacement: String)
        }

        sealed class ScanResult : RouteResult {
            data class Success(
                val code: String
            ) : ScanResult()

            data class Failure(
                val reason: Reason,
                val message: String? = null
            ) : ScanResult() {
                enum class Reason {
                    UserCancelled, PermissionDenied,
                    ManualEntryButtonPressed, InvalidChecksumAlgorithm
                }
            }
        }
    }

    /**
     * Lists its guards explicitly instead of using RouteGuards.baseGuards.
     */
    data object SmartWebView : Route<SmartWebView.Params>(
        name = RouteName.SmartWebView,
        parentRoute = null,
        serializer = Params.serializer(),
        guards = listOf(
            RouteGuards.SmartWebView,
            RouteGuards.OfflineMode,
            RouteGuards.Mfa,
            RouteGuards.Market,
            RouteGuards.ForceUpdate,
            RouteGuards.OptionalUpdate
        ),
        extraGuards = null
    ) {
        /**
         * Fields missing from decoded input take these defaults, so only url and appBarTitle are
         * required; appBarTitle may be null but must be present.
         */
        @Serializable
        data class Params(
            val url: String,
            val appBarTitle: String?,
            val appOrientation: AppOrientation = AppOrientation.User,
            val fullscreen: Boolean = false
        ) : RouteParams
    }

    /**
     * Takes no params, so it has no serializer; guards is not passed and falls back to the empty
     * list.
     */
    data object SecondaryWorkspacePrevention : Route<Nothing>(
        name = RouteName.SecondaryWorkspacePrevention,
        parentRoute = null,
        serializer = null,
        extraGuards = null
    )
}
