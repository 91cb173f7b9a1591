/*
 * Wires the geolocation data sources as factories and the repository as a singleton that uses the
 * system clock.
 */
package com.ralnotra.repository.geolocation

import com.ralnotra.repository.geolocation.datasource.GeolocationDataSource
import com.ralnotra.repository.geolocation.datasource.GeolocationDataSourceImpl
import com.ralnotra.repository.geolocation.datasource.GeolocationRemoteConfigDataSourceImpl
import com.ralnotra.repository.geolocation.datasource.GeolocationRemoteConfigDatasource
import com.ralnotra.repository.geolocation.datasource.GeolocationSharedStorageDataSource
import com.ralnotra.repository.geolocation.datasource.GeolocationSharedStorageDataSourceImpl
import kotlin.time.Clock
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Google geocoding and the GIS address service each have their own client.
 */
val geolocationRepositoryModule: Module = module {
    // Each lookup of a factory makes a new instance. The singleton repository still keeps the ones
    // it got when it was created.
    factory<GeolocationRemoteConfigDatasource> { GeolocationRemoteConfigDataSourceImpl(get()) }
    factory<GeolocationSharedStorageDataSource> { GeolocationSharedStorageDataSourceImpl(get()) }
    factory<GeolocationDataSource> {
        // The first argument is resolved by type. The two named qualifiers must match client
        // definitions registered under exactly those names, or resolution fails when the data
        // source is created.
        GeolocationDataSourceImpl(get(), get(named("geolocationApiClient")), get(named("gisGeolocationApiClient")))
    }
    // Clock.System ties token expiry to the real clock; tests can build the implementation with
    // another Clock.
    single<GeolocationRepository> { GeolocationRepositoryImpl(get(), get(), get(), Clock.System) }
}

/**
 * Refers to the same Module object under a second name.
 */
val geolocationRepositoryInjection: Module = geolocationRepositoryModule
