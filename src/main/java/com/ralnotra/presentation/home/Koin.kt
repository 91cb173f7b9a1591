/*
 * Declares the Koin module that builds HomeViewModel, resolving every collaborator from the
 * container except the clock, which is fixed to the system clock.
 */
package com.ralnotra.presentation.home

import com.ralnotra.core.PlatformConfiguration
import kotlin.time.Clock
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

public val homeModule: Module = module {
    // Using factory means each request builds a new HomeViewModel instead of sharing one instance.
    factory {
        // The error handler is resolved with HomeState::GenericError passed as a parameter, and
        // deviceInfo is read from the resolved PlatformConfiguration rather than injected on its
        // own.
        HomeViewModel(
            actionCardBuilder = get(),
            actionCardValidator = get(),
            remoteStringRepository = get(),
            navigation = get(),
            advertisementRepository = get(),
            deviceInfo = get<PlatformConfiguration>().deviceInfo,
            dealsRepository = get(),
            firebaseAnalytics = get(),
            imageUrlBuilder = get(),
            restaurantContentBuilder = get(),
            kochavaAnalytics = get(),
            permissionHandler = get(),
            menuRepository = get(),
            onboardingRepository = get(),
            restaurantDirectionsBuilder = get(),
            restaurantRepository = get(),
            viewStackHelper = get(),
            advertisementAnalyticsHelper = get(),
            featureToggles = get(),
            clock = Clock.System,
            consentState = get(),
            authenticationRepository = get(),
            errorHandler = get { parametersOf(HomeState::GenericError) }
        )
    }
}

/**
 * Returns the same module instance on every call.
 */
public fun getHomeModuleInjection(): Module {
    return homeModule;
}
