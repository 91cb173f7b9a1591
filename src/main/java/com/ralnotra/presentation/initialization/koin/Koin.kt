/*
 * Declares the Koin module for app initialization. initializationModuleInjection applies
 * Module.initialize, which pulls in the platform module and then registers factories. Each time
 * the view model is resolved, it gets thirteen dependencies looked up by type, the system clock,
 * the time zone current at that moment, and one last dependency resolved with
 * InitializationState::GenericError passed as a parameter.
 */
package com.ralnotra.presentation.initialization.koin

import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.presentation.initialization.InitializationState
import com.ralnotra.presentation.initialization.InitializationViewModel
import com.ralnotra.presentation.initialization.delegates.networking.DeviceIdDataProviderImpl
import com.ralnotra.presentation.initialization.utils.BackgroundRestartHandler
import com.ralnotra.presentation.initialization.utils.BackgroundRestartHandlerImpl
import com.ralnotra.presentation.initialization.utils.MarketObservable
import com.ralnotra.presentation.initialization.utils.MarketObservableImpl
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val initializationModuleInjection = module {
    initialize()
}

/**
 * The platform module, the market observable, the background restart handler, the view model and
 * the device id provider; every one a factory.
 */
internal fun Module.initialize() {
    // Whenever this module is loaded, includes also loads the platform module's definitions, so
    // the platform bindings never have to be listed separately.
    includes(platformInitializationModuleInjection)
    factory<MarketObservable> { MarketObservableImpl(get()) }
    factory<BackgroundRestartHandler> { BackgroundRestartHandlerImpl(get()) }
    factory {
        // A new view model is built on each resolution, so TimeZone.currentSystemDefault() is read
        // again each time, and a later instance picks up a changed device zone.
        InitializationViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            Clock.System,
            TimeZone.currentSystemDefault(),
            get { parametersOf(InitializationState::GenericError) }
        )
    }
    factory<DeviceIdDataProvider> { DeviceIdDataProviderImpl(get(), get()) }
}
