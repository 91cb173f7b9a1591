package com.ralnotra.core.navigation.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * T is the params type. In these routes the serializer is null only where T is Nothing?, and extra
 * defaults to empty.
 */
sealed class Route<out T>(
    val name: RouteName,
    val parentRoute: Route<*>?,
    val serializer: KSerializer<*>?,
    val guards: List<RouteGuards>,
    val extra: List<RouteGuards> = listOf()
) {

    companion object

    /**
     * Nothing? with a null serializer means this route takes no params. Login is added on top of
     * the base guards.
     */
    data object DealsMyPoints : Route<Nothing?>(
        RouteName.DealsMyPoints,
        Deals,
        null,
        RouteGuards.baseGuards + RouteGuards.Login
    )

    data object DealsMyPointsGlossary : Route<Nothing?>(
        RouteName.DealsMyPointsGlossary,
        Deals,
        null,
        RouteGuards.baseGuards + RouteGuards.Login
    )

    data object DealsMyPointsHistory : Route<Nothing?>(
        RouteName.DealsMyPointsHistory,
        Deals,
        null,
        RouteGuards.baseGuards + RouteGuards.Login
    )

    /**
     * The serializer passed here must match the Params type argument.
     */
    data object DealsDetails : Route<DealsDetails.Params>(
        RouteName.DealsDetails,
        Deals,
        Params.serializer(),
        RouteGuards.baseGuards
    ) {
        @Serializable
        data class Params(val offerKey: DealsOfferKey?) : RouteParams
    }

    data object DealsProblemWithScanning : Route<DealsProblemWithScanning.Params>(
        RouteName.DealsProblemWithScanning,
        Deals,
        Params.serializer(),
        RouteGuards.baseGuards
    ) {
        @Serializable
        data class Params(
            val mode: Mode,
            val redemptionCode: String?
        ) : RouteParams {

            enum class Mode {
                Deal,
                LoyaltyCard
            }

            companion object {
                fun dealParams(redemptionCode: String) = Params(
                    mode = Mode.Deal,
                    redemptionCode = redemptionCode
                )

                /**
                 * LoyaltyCard mode always has a null redemptionCode. Only dealParams, for Deal
                 * mode, sets one.
                 */
                fun loyaltyCardParams() = Params(
                    mode = Mode.LoyaltyCard,
                    redemptionCode = null
                )
            }
        }
    }
}
