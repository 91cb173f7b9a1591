package com.ralnotra.core.navigation.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * T is the parameter type; routes typed Unit leave the serializer null because they carry no
 * parameters.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuards>,
    val options: List<Any> = emptyList(),
) {

    data object GlobalCampaign : Route<GlobalCampaign.Params>(
        name = RouteName.GlobalCampaign,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {

        /**
         * Encoded params without an origin decode with DEFAULT.
         */
        @Serializable
        data class Params(
            val campaignId: String,
            val origin: Origin = Origin.DEFAULT
        ) : RouteParams

        /**
         * Constants are serialized by name, so renaming one breaks decoding of already encoded
         * params.
         */
        enum class Origin {
            DEFAULT,
            SMART_WEBVIEW
        }
    }

    /**
     * The parameter is the plain URL string, and no guards apply, unlike the base-guarded routes.
     */
    data object ExternalUrl : Route<String>(
        name = RouteName.ExternalUrl,
        serializer = String.serializer(),
        guards = emptyList()
    )

    data object DealsTutorial : Route<Unit>(
        name = RouteName.DealsTutorial,
        parentRoute = Deals,
        guards = RouteGuards.baseGuards
    )

    data object DealsTermsAndConditions : Route<DealsTermsAndConditions.Params>(
        name = RouteName.DealsTermsAndConditions,
        parentRoute = Deals,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards
    ) {
        @Serializable
        data class Params(val offerKey: DealsOfferKey) : RouteParams
    }

    data object HelpAndSupport : Route<Unit>(
        name = RouteName.HelpAndSupport,
        guards = emptyList()
    )

    data object Home : Route<Unit>(
        name = RouteName.Home,
        guards = RouteGuards.baseGuards
    )

    data object DeviceAppSettings : Route<Unit>(
        name = RouteName.DeviceAppSettings,
        guards = emptyList()
    )

    companion object
}
