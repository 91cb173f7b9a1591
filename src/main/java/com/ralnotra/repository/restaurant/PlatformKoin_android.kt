package com.ralnotra.repository.restaurant

import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Android side of the expected platformKoin module.
 */
val platformKoin: Module = module {
    // One shared repository. Each get() dependency must be registered in Koin, and the IO
    // dispatcher is fixed rather than injected.
    single<C3RestaurantRepository> {
        C3RestaurantRepositoryImpl(
            authRepository = get(),
            orderRepository = get(),
            featureConfigurationRepository = get(),
            driveThruRepository = get(),
            remoteConfiguration = get(),
            mobilePreferenceManager = get(),
            errorManagerRepository = get(),
            coroutineScopeProvider = get(),
            dispatcher = get(),
            ioDispatcher = Dispatchers.IO,
            eatingLocationRepository = get()
        )
    }
}
