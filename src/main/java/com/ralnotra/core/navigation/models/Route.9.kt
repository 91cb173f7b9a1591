package com.ralnotra.core.navigation.models

import com.ralnotra.core.FeatureToggle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Each route is a data object tying a RouteName to its params type T; serializer converts T to and
 * from its serialized form.
 */
sealed class Route<T>(
    val name: RouteName,
    val parentRoute: Route<*>? = null,
    val serializer: KSerializer<T>? = null,
    val guards: List<RouteGuards> = emptyList(),
    val featureToggles: List<FeatureToggle> = emptyList(),
) {
        //region C3
        data object C3OrderFulfillmentOpeningHour: Route<Params>(
            name = RouteName.C3OrderFulfillmentOpeningHour,
            parentRoute = null,
            serializer = Params.serializer(),
            guards = RouteGuards.galsaVikBaseGuards + RouteGuards.FeatureFlag,
            featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik),
        ) {
            /**
             * Latitude and longitude default to null, so encoded params may omit them.
             */
            @Serializable
            data class Params(
                val restaurantId: String,
                val category: String,
                val latitude: Double? = null,
                val longitude: Double? = null
            ) : RouteParams
        }

        /**
         * Guards here are only the base guards, without the FeatureFlag guard the opening-hour
         * route adds.
         */
        data object C3OrderFulfillmentPodLocation : Route<Params>(
            name = RouteName.C3OrderFulfillmentPodLocation,
            serializer = Params.serializer(),
            guards = RouteGuards.galsaVikBaseGuards,
            parentRoute = null,
            featureToggles = listOf(FeatureToggle.OrderRedesignEnabled, FeatureToggle.C3EnableGalsaVik)
        ) {
            @Serializable
            data class Params(
                val restaurantId: String,
                val podType: PodType
            ) : RouteParams {
                /**
                 * Constants are serialized by name, so renaming one changes the encoded value.
                 */
                @Serializable
                enum class PodType {
                    Curbside,
                    TableService,
                    TableServiceFamily,
                    TableServiceSingle
                }
            }
        }
        //endregion
    companion object
}
