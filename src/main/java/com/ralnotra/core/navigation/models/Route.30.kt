package com.ralnotra.core.navigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Parameterless routes use Route<Nothing> with a null serializer, because there are no params to
 * encode. The guards and extraGuards arguments are not kept as properties here.
 */
public sealed class Route<T : RouteParams>(
    public val name: RouteName,
    public val parentRoute: Route<*>? = null,
    public val serializer: KSerializer<T>? = null,
    guards: List<Guard>,
    extraGuards: List<Guard>? = null
) {

    /**
     * An empty companion lets extension members be declared on Route.Companion.
     */
    public companion object

    //*********************************************************************
    // region Account

    /**
     * Account Route
     */
    public data object Account : Route<Nothing>(
        name = RouteName.Account,
        parentRoute = null,
        serializer = null,
        guards = RouteGuards.baseGuards
    )

    /**
     * This is the only route shown with no guards, so it is not held to baseGuards.
     */
    public data object ReportAnIssue : Route<Nothing>(
        name = RouteName.ReportAnIssue,
        parentRoute = null,
        serializer = null,
        guards = emptyList(),
        extraGuards = null
    )

    // endregion

    //*********************************************************************
    // region Registration

    /**
     * Asks for additional registration information.
     *
     */
    public data object RegistrationAdditionalInformation :
        Route<RegistrationAdditionalInformation.Params>(
            name = RouteName.RegistrationAdditionalInformation,
            parentRoute = Account,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards
        ) {
        /**
         * If plexureClient is missing when decoding, it becomes "app".
         */
        @Serializable
        public data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }

    /**
     * Login tutorial shown during registration.
     *
     */
    public data object RegistrationLoginTutorial :
        Route<RegistrationLoginTutorial.Params>(
            name = RouteName.RegistrationLoginTutorial,
            parentRoute = Account,
            serializer = Params.serializer(),
            guards = RouteGuards.baseGuards
        ) {
        /**
         * Both redirect routes have no default, so decoding fails if either is absent.
         */
        @Serializable
        public data class Params(
            val redirectOnSuccessRoute: KmmRoute,
            val redirectOnFailedRoute: KmmRoute,
            val plexureClient: String = "app"
        ) : RouteParams
    }
}
