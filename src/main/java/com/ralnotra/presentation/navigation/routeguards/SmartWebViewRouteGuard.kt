/*
 * Checks navigations to the SmartWebView route and pushes an ExternalUrl route for the same URL
 * when the URL is not on the web view repository's whitelist. The destination's serialized params
 * are decoded before the check. Other destinations, blank URLs and whitelisted URLs pass with
 * null.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.repository.smartwebview.SmartWebViewRepository

import io.github.aakira.napier.Napier

/**
 * Redirect to ExternalUrl if route is not allowed
 */
class SmartWebViewRouteGuard(
    private val webViewRepository: SmartWebViewRepository,
    private val routeParametersSerializer: RouteParametersSerializer,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val viewStackHelper: NavigationViewStackHelper
) : RouteGuard {
    override suspend fun validate(origin: RouteInstance<*>, destination: KmmRoute): NavigationEvent? {
        // Registered on any other route, the guard logs a warning and passes instead of failing.
        if (destination.name != RouteName.SmartWebView) {
            Napier.w("SmartWebViewRouteGuard should only be applied to the SmartWebView route, but was ${destination.name}")
            return null
        }
        // destination.params is still serialized. Decoding it against Route.SmartWebView gives the
        // typed params holding the url.
        val deserializeDestination = routeParametersSerializer
            .deserializeRouteParams(Route.SmartWebView, destination.params)

        // A blank URL skips the whitelist check and lets the web view route go ahead.
        if (deserializeDestination.url.isBlank()) return null

        if (!webViewRepository.isInitialUrlWhitelisted(deserializeDestination.url)) {
            val externalUrlRoute = kmmRouteBuilder.buildKmmRoute(
                RouteInstance.from(Route.ExternalUrl, deserializeDestination.url)
            )
            // The external route is pushed on top of the current stack rather than replacing the
            // root.
            return NavigationEvent.Push(externalUrlRoute, true)
        }
        return null
    }
}
