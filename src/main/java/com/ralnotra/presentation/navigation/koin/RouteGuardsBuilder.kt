/*
 * Turns the guard enums declared on each Route into concrete guard objects resolved from a Koin
 * scope. createRouteGuardMap resolves one instance per RouteGuards entry. The two public builders
 * then look up the enums they need in that map. Both are Scope extensions so they can run inside a
 * Koin definition, as the Navigation single does.
 */
package com.ralnotra.presentation.navigation.koin

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteGuards
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.presentation.navigation.routeguards.AccountTransferRouteGuard
import com.ralnotra.presentation.navigation.routeguards.C3LoginRouteGuard
import com.ralnotra.presentation.navigation.routeguards.ConsentRouteGuard
import com.ralnotra.presentation.navigation.routeguards.FeatureFlagRouteGuard
import com.ralnotra.presentation.navigation.routeguards.ForceUpdateRouteGuard
import com.ralnotra.presentation.navigation.routeguards.LoginRouteGuard
import com.ralnotra.presentation.navigation.routeguards.MarketRouteGuard
import com.ralnotra.presentation.navigation.routeguards.MfaRouteGuard
import com.ralnotra.presentation.navigation.routeguards.OfflineModeRouteGuard
import com.ralnotra.presentation.navigation.routeguards.OnboardingRouteGuard
import com.ralnotra.presentation.navigation.routeguards.OptionalUpdateRouteGuard
import com.ralnotra.presentation.navigation.routeguards.RouteGuard
import com.ralnotra.presentation.navigation.routeguards.SmartWebViewRouteGuard
import com.ralnotra.presentation.navigation.utils.getByRouteName
import org.koin.core.scope.Scope

/**
 * The result is keyed by route.name, so if two route names resolve to routes sharing a name,
 * associate keeps only the last one. Guard order follows route.guards: a route declaring Login
 * then Mfa yields LoginRouteGuard then MfaRouteGuard.
 */
fun Scope.buildAllScreenRouteGuards(): Map<RouteName, List<RouteGuard>> {
    // Each call rebuilds the map and resolves every guard, even ones no route uses.
    val routeGuardMap = createRouteGuardMap(this)
    return RouteName.entries.associate { routeName ->
        val route = Route.getByRouteName(routeName)
        route.name to route.guards.mapNotNull { routeGuard ->
            routeGuardMap[routeGuard]
        }
    }
}

/**
 * The order follows RouteGuards.baseGuards.
 */
fun Scope.buildBaseRouteGuards(): List<RouteGuard> {
    val routeGuardMap = createRouteGuardMap(this)
    return RouteGuards.baseGuards.mapNotNull { guard ->
        routeGuardMap[guard]
    }
}

// Resolves the concrete guard instance for every route guard type from the scope.
private fun createRouteGuardMap(scope: Scope): Map<RouteGuards, RouteGuard> {
    // The when has no else branch, so a new RouteGuards entry will not compile until it is mapped
    // here and given a Koin single.
    return RouteGuards.entries.associateWith { routeGuard ->
        when (routeGuard) {
            RouteGuards.Market -> scope.get<MarketRouteGuard>()
            RouteGuards.Consent -> scope.get<ConsentRouteGuard>()
            RouteGuards.Onboarding -> scope.get<OnboardingRouteGuard>()
            RouteGuards.Mfa -> scope.get<MfaRouteGuard>()
            RouteGuards.Login -> scope.get<LoginRouteGuard>()
            RouteGuards.ForceUpdate -> scope.get<ForceUpdateRouteGuard>()
            RouteGuards.OfflineMode -> scope.get<OfflineModeRouteGuard>()
            RouteGuards.AccountTransfer -> scope.get<AccountTransferRouteGuard>()
            RouteGuards.SmartWebView -> scope.get<SmartWebViewRouteGuard>()
            RouteGuards.OptionalUpdate -> scope.get<OptionalUpdateRouteGuard>()
            RouteGuards.FeatureFlag -> scope.get<FeatureFlagRouteGuard>()
            RouteGuards.C3Login -> scope.get<C3LoginRouteGuard>()
        }
    }
}
