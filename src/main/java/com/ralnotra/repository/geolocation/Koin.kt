package com.ralnotra.repository.geolocation

import org.koin.core.module.Module
import org.koin.dsl.module

val geolocationRepositoryInjection: Module = module {
    // Needs a Clock binding. Injecting a fixed clock controls token-expiry behaviour.
    single<GeolocationRepository> { GeolocationRepositoryImpl(get(), get(), get(), get()) }
}
