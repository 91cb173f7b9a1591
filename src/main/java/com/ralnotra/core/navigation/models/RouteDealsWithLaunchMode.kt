/*
 * Declares a sealed route hierarchy in which each route bundles a name, an optional root route, a
 * parameter serializer, navigation guards and deep-link patterns; Deals fills these with its own
 * guards, paths and serializable parameters.
 */
package com.ralnotra.core.navigation.models

import com.ralnotra.core.deals.DealsOfferKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

public sealed class Route<T>(
    public val name: RouteName,
    public val root: Route<*>? = null,
    public val serializer: KSerializer<T>? = null,
    public val guards: List<NavigationGuard> = RouteGuards.baseGuards,
    public val deepLinkPatterns: List<String>? = null,
) {
    public data object Deals : Route<Deals.Params>(
        name = RouteName.Deals,
        root = null,
        serializer = Params.serializer(),
        guards = RouteGuards.dealsGuards,
        deepLinkPatterns = listOf("/deals", "/offers", "/rewards"),
    ) {
        /**
         * Both fields default to null, so Params() with no arguments is valid.
         */
        @Serializable
        public data class Params(
            val embeddedView: EmbeddedView? = null,
            val launchMode: LaunchMode? = null,
        ) : RouteParams {
        }
    }
}
