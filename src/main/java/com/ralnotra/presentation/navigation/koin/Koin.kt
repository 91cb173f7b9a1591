/*
 * Registers the navigation stack in Koin: twelve route guards as singletons, then one Navigation
 * built from guard lists resolved out of those singletons. The first time Navigation is resolved,
 * every guard is created through the builder functions. Navigation and NavigationObservable
 * resolve to the same object. Notification parsing is bound separately in platformKoin, which this
 * module includes.
 */
package com.ralnotra.presentation.navigation.koin

import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.NavigationObservable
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
import com.ralnotra.presentation.navigation.routeguards.SmartWebViewRouteGuard
import com.ralnotra.presentation.navigation.utils.NavigationPerformanceTracker
import com.ralnotra.presentation.navigation.utils.NavigationPerformanceTrackerImpl
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelperImpl
import com.ralnotra.presentation.navigation.utils.OpenRouteForResultHandler
import com.ralnotra.presentation.navigation.utils.OpenRouteForResultHandlerImpl
import kotlin.time.Clock
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The route guards, the navigation and its helpers. The guards that need the navigation get it
 * through a factory function, as the navigation is built from the guards.
 */
@OptIn(DelicateCoroutinesApi::class)
val navigationInjection: Module = module {
    includes(platformKoin)

    // The lambda only asks Koin for Navigation when the guard invokes it. Resolving Navigation
    // directly here would recurse, because building Navigation resolves this guard. So the lambda
    // must not be called during guard construction.
    single { AccountTransferRouteGuard({ get<Navigation>() }, get(), get(), get()) }
    single { OfflineModeRouteGuard(get(), get(), get(), get()) }
    single { OptionalUpdateRouteGuard(get(), get(), get(), get()) }
    single { ForceUpdateRouteGuard(get(), get(), get(), get()) }
    single { FeatureFlagRouteGuard(get(), get(), get()) }
    single { MfaRouteGuard(get(), get(), get(), get(), get()) }
    single { ConsentRouteGuard(get(), get(), get(), get(), get(), get()) }
    single { OnboardingRouteGuard(get(), get(), get()) }
    // Same deferred lookup as the account transfer guard, for the same cycle.
    single { MarketRouteGuard(get(), { get<Navigation>() }, get(), get()) }
    single { LoginRouteGuard(get(), get(), get()) }
    single { C3LoginRouteGuard(get(), get()) }
    single { SmartWebViewRouteGuard(get(), get(), get(), get()) }

    // buildAllScreenRouteGuards and buildBaseRouteGuards each build their own guard map. Because
    // the guards are singles, both lists hold the same instances. GlobalScope ties any coroutine
    // Navigation launches to the process lifetime, not to a screen.
    single<Navigation> {
        NavigationImpl(
            routeParametersSerializer = get(),
            kmmRouteBuilder = get(),
            routeGuards = buildAllScreenRouteGuards(),
            baseGuards = buildBaseRouteGuards(),
            viewStackHelper = get(),
            linkMapper = get(),
            firebaseAnalytics = get(),
            crashlytics = get(),
            performanceTracker = get(),
            openRouteForResultHandler = get(),
            kochavaAnalytics = get(),
            activityRepository = get(),
            notificationParser = get(),
            medsLinkResolver = get(),
            scope = GlobalScope,
            clock = Clock.System,
            timeZone = TimeZone.currentSystemDefault()
        )
    }
    // This binding is an alias, not a second instance. Observers receive the Navigation singleton
    // itself.
    single<NavigationObservable> { get<Navigation>() }
    single<NavigationPerformanceTracker> { NavigationPerformanceTrackerImpl(get()) }
    // This is a factory, so each request builds a new helper. Navigation keeps the one it received
    // when it was constructed.
    factory<NavigationViewStackHelper> { NavigationViewStackHelperImpl(get(), get()) }
    factory<OpenRouteForResultHandler> { OpenRouteForResultHandlerImpl() }
}
