/*
 * Declares a Koin module of singletons: the Places config built from RemoteConfig, and the
 * repository built from that config plus a PlacesLibrary.
 */
package com.ralnotra.repository.places

import org.koin.core.module.Module
import org.koin.dsl.module

private val placesRepositoryModule: Module = module {
    single<PlacesRemoteConfig> { PlacesRemoteConfigImpl(remoteConfig = get()) }
    single<PlacesRepository> { PlacesRepositoryImpl(placesLibrary = get(), placesRemoteConfig = get()) }
}

public fun getPlacesRepositoryInjection(): Module = placesRepositoryModule
