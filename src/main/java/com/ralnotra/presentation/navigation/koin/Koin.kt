package com.ralnotra.presentation.navigation.koin

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val navigationInjection: Module = module {

    single {
        mcdonaldsNavigation(get())
    }

    single { DefaultNavigationService(get()) } bind NavigationService::class

    single { DefaultMfaService(get()) } bind MfaService::class

    // mainTabs is read on first resolution and that value is cached as its own single.
    single { get<NavigationService>().mainTabs }

    single { Analytics() }

    single {
        RNCaptcha()
    }

    single {
        LottieImageLoader()
    }

    // The ParentSessionScope provider passes null for the account transfer, push permission and
    // consent services, so routes built here never see them.
    scope<ParentSessionScope> {
        scoped { get<NavigationService>().navigationChangedFlow }
        scoped<RouteGuardsProvider> { DefaultRouteGuardsProvider() }
        scoped<RouteProvider> {
            DefaultRouteProvider(
                scopeId = scopeId,
                thirdPartyServicesFacade = get(),
                spotlightService = get(),
                skipSubscriptionUseCase = get(),
                authInitializer = get(),
                navigationService = get(),
                smartWebViewOptionsHandler = get(),
                firebaseRemoteConfig = get(),
                remoteConfigService = get(),
                routeProviderUtils = get(),
                accountTransferService = null,
                pushPermissionMgmtService = null,
                consentService = null,
            )
        }
    }

    // This second block adds guard definitions to the same ParentSessionScope; createRouteGuardMap
    // resolves them by concrete type.
    scope<ParentSessionScope> {
        scoped { ConsentRouteGuard(get()) }
        scoped { ForceUpdateRouteGuard(get()) }
        scoped { OfflineModeRouteGuard(get(), get()) }
        scoped { FeatureFlagRouteGuard(get()) }
        scoped { OptionalUpdateRouteGuard(get()) }
        scoped { MarketRouteGuard() }
    }

    scope<AnonymousSessionScope> {
        // Also bound to RouteGuard so the guard can be resolved through the interface as well as
        // by its own type.
        scoped { OnboardingRouteGuard(get()) } bind RouteGuard::class
    }

    scope<LoggedInSessionScope> {
        scoped { LoginRouteGuard(get(), get(), get(), get(), get(), get(), get()) }
        scoped { AccountTransferRouteGuard(get(), get(), get(), get(), get()) }
        scoped { WebViewRouteProvider(get()) }
        scoped<RouteGuardsProvider> { DefaultRouteGuardsProvider() }
        scoped { MfaRouteGuard(get(), get()) }
        scoped { LogoutMiddleware() }
        scoped<RouteProvider> {
            DefaultRouteProvider(
                scopeId,
                thirdPartyServicesFacade = get(),
                spotlightService = get(),
                skipSubscriptionUseCase = get(),
                authInitializer = get(),
                navigationService = get(),
                smartWebViewOptionsHandler = get(),
                firebaseRemoteConfig = get(),
                remoteConfigService = get(),
                routeProviderUtils = get(),
                accountTransferService = get(),
                pushPermissionMgmtService = get(),
                consentService = get(),
            )
        }
    }

    scope<C3GuestSessionScope> {
        scoped { C3LoginRouteGuard() } bind RouteGuard::class
        scoped<RouteProvider> {
            DefaultRouteProvider(
                scopeId = scopeId,
                thirdPartyServicesFacade = get(),
                spotlightService = get(),
                smartWebViewOptionsHandler = get(),
                firebaseRemoteConfig = get(),
                skipSubscriptionUseCase = get(),
                accountTransferService = get(),
                pushPermissionMgmtService = get(),
                authInitializer = get(),
                consentService = get(),
                navigationService = get(),
                routeProviderUtils = get(),
                remoteConfigService = get().also { it.dispatch(RemoteConfigAction.RequestConfig(true)) }
            )
        }
    }

    scope<C3LoggedInParentSessionScope> {
        scoped<RouteProvider> {
            DefaultRouteProvider(
                scopeId = scopeId,
                thirdPartyServicesFacade = get(),
                spotlightService = get(),
                smartWebViewOptionsHandler = get(),
                firebaseRemoteConfig = get(),
                skipSubscriptionUseCase = get(),
                accountTransferService = get(),
                pushPermissionMgmtService = get(),
                authInitializer = get(),
                consentService = get(),
                navigationService = get(),
                routeProviderUtils = get(),
                remoteConfigService = get().also{ it.dispatch(RemoteConfigAction.RequestConfig(true)) }
            )
        }
    }

}
