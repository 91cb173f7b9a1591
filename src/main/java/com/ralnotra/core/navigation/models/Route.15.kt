package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// A navigation destination: its name, optional parent route, the serializer of its
// parameters and the guards checked before navigating to it.
sealed class Route<T : RouteParams>(
    val name: RouteName,
    val parentRoute: Route<*>?,
    val serializer: KSerializer<T>,
    val guards: List<RouteGuards>
) {

    /**
     * The empty companion still lets extension functions and properties be called on Route itself.
     */
    companion object {}

    data object CountryOptionsList : Route<CountryOptionsList.Params>(
        RouteName.CountryOptionsList,
        null,
        CountryOptionsList.Params.serializer(),
        RouteGuards.getBaseGuards()
    ) {

        const val COUNTRY_OPTIONS_LIST_ID = "country_options_list_id"

        /**
         * The null default lets the route open as Params() with nothing preselected.
         */
        @Serializable
        data class Params(val preselectedPhoneCode: String? = null) : RouteParams

        data class CountryOptionsListResult(val selectedPhoneCode: String, val selectedCountryCode: String) : RouteResult
    }

    data object CustomTipping : Route<CustomTipping.Params>(
        RouteName.CustomTipping,
        null,
        CustomTipping.Params.serializer(),
        RouteGuards.getBaseGuards()
    ) {

        /**
         * No default here, unlike the other Params, so callers must pass prefilledValue even when
         * it is null.
         */
        @Serializable
        data class Params(val prefilledValue: String?) : RouteParams
    }

    data object Deals : Route<Deals.Params>(
        RouteName.Deals,
        null,
        Deals.Params.serializer(),
        RouteGuards.getBaseGuards()
    ) {

        @Serializable
        data class Params(val filterid: String? = null) : RouteParams
    }
}
