/*
 * Koin module that builds HomeSplashViewModel, resolving most of its dependencies from the
 * container.
 */
package com.ralnotra.presentation.homesplash

import org.koin.core.parameter.parametersOf
import kotlin.time.Clock
import com.ralnotra.core.PlatformConfiguration
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val homeSplashModuleInjection: Module = module {
    // factory creates a new view model on each injection rather than sharing one.
    factory {
        HomeSplashViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            advertisementRepository = get(),
            deviceInfo = get<PlatformConfiguration>().deviceInfo,
            imageUrlBuilder = get(),
            advertisementAnalyticsHelper = get(),
            clock = Clock.System,
            errorHandler = get { parametersOf(HomeSplashState::GenericError) }
        )
    }
}
