package com.ralnotra.repository.initialization

import org.koin.dsl.module

val initializationRepositoryInjection = module {
    // A single instance matters because hasBeenInitialized is per instance. With a factory, the
    // run-once guard would not hold across injections.
    single<InitializationRepository> {
        // Each get() resolves one constructor parameter by type, in order. There must be exactly
        // forty, one per parameter.
        InitializationRepositoryImpl(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
