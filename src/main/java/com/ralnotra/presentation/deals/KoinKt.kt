/*
 * Defines a Koin module that builds DealsViewModel, resolving almost every dependency from the
 * container; the clock is fixed to Clock.System and deviceInfo is read from the resolved
 * PlatformConfiguration.
 */
package com.ralnotra.presentation.deals

import com.ralnotra.core.PlatformConfiguration
import kotlin.time.Clock
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

// Declarations come from the shared registrar, selected by index 21
internal val dealsModule: Module = module {
    // Being a factory, each resolution constructs a new DealsViewModel rather than sharing one
    // instance; the error handler is resolved with DealsState::GenericError passed as its
    // parameter.
    factory {
        DealsViewModel(
            actionCardBuilder = get(),
            actionCardValidator = get(),
            advertisementRepository = get(),
            authenticationRepository = get(),
            clock = Clock.System,
            consentState = get(),
            dealsRepository = get(),
            deviceInfo = get<PlatformConfiguration>().deviceInfo,
            firebaseAnalytics = get(),
            imageUrlBuilder = get(),
            kochavaAnalytics = get(),
            navigation = get(),
            onboardingRepository = get(),
            redemptionTimerContentBuilder = get(),
            remoteStringRepository = get(),
            scanCodeFormatter = get(),
            activityRepository = get(),
            dealsListBuilder = get(),
            errorHandler = get { parametersOf(DealsState::GenericError) }
        )
    }
}

/**
 * Public getter exposing the internal module so code outside this compilation module can load it.
 */
val dealsModuleInjection: Module
  get() = dealsModule
