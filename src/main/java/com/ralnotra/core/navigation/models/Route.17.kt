package com.ralnotra.core.navigation.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * T is the params type that serializer handles; root names the parent route.
 */
public sealed class Route<T>(
    public val name: RouteName,
    public val root: Route<*>? = null,
    public val serializer: KSerializer<T>? = null,
    public val guards: List<NavigationGuard> = RouteGuards.baseGuards,
    public val deepLinkPatterns: List<String>? = null,
) {
    public companion object
    /**
     * Deals is the only root here and the only route with deep links; "/deals", "/offers" and
     * "/rewards" all open it under dealsGuards.
     */
    public data object Deals : Route<Deals.Params>(
        name = RouteName.Deals,
        root = null,
        serializer = Params.serializer(),
        guards = RouteGuards.dealsGuards,
        deepLinkPatterns = listOf("/deals", "/offers", "/rewards"),
    ) {
        @Serializable
        public data class Params(
            val embeddedView: EmbeddedView? = null,
            val launchMode: LaunchMode? = null,
        ) : RouteParams {
        }
    }

    public data object DealsRedemption : Route<DealsRedemption.Params>(
        name = RouteName.DealsRedemption,
        root = Deals,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {
        @Serializable
        public data class Params(val offerKey: DealsOfferKey) : RouteParams
    }

    /**
     * Unlike DealsRedemption, offerKey is nullable, so this screen can open without a key.
     */
    public data object DealsRedemptionDetails : Route<DealsRedemptionDetails.Params>(
        name = RouteName.DealsRedemptionDetails,
        root = Deals,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {
        @Serializable
        public data class Params(val offerKey: DealsOfferKey?) : RouteParams
    }

    /**
     * Unit routes pass no serializer and carry no params; each route with Params passes
     * Params.serializer() to match T.
     */
    public data object DealsRewardsList : Route<Unit>(
        name = RouteName.DealsRewardsList,
        root = Deals,
        guards = RouteGuards.baseGuards,
    )

    public data object DealsScanView : Route<Unit>(
        name = RouteName.DealsScanView,
        root = Deals,
        guards = RouteGuards.baseGuards,
    )

    public data object DealsStackedList : Route<DealsStackedList.Params>(
        name = RouteName.DealsStackedList,
        root = Deals,
        serializer = Params.serializer(),
        guards = RouteGuards.baseGuards,
    ) {
        @Serializable
        public data class Params(val offerId: Int) : RouteParams
    }

}
