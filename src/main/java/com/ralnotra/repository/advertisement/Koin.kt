/*
 * Registers the advertisement data sources and repository in a Koin module. The three data sources
 * are factories, so each resolution builds a new instance. The repository is a single, so all
 * callers share one instance. That instance is built from seven resolved dependencies plus the
 * system default time zone and the system clock.
 */
package com.ralnotra.repository.advertisement

import com.ralnotra.repository.advertisement.datasources.AdvertisementApiDataSource
import com.ralnotra.repository.advertisement.datasources.AdvertisementDataSourceImpl
import com.ralnotra.repository.advertisement.datasources.AdvertisementRemoteConfigDataSource
import com.ralnotra.repository.advertisement.datasources.AdvertisementRemoteConfigDataSourceImpl
import com.ralnotra.repository.advertisement.datasources.AdvertisementSharedStorageDataSource
import com.ralnotra.repository.advertisement.datasources.AdvertisementSharedStorageDataSourceImpl
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Advertisements come from Plexure through the authenticated client and the DIF base URL.
 */
val advertisementRepositoryInjection: Module = module {
    factory<AdvertisementApiDataSource> {
        // Both dependencies are resolved by qualifier name. The base URL arrives as a lambda
        // matching the data source's () -> String parameter, and that lambda is invoked on every
        // request.
        AdvertisementDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")))
    }
    factory<AdvertisementSharedStorageDataSource> { AdvertisementSharedStorageDataSourceImpl(get(), get()) }
    factory<AdvertisementRemoteConfigDataSource> { AdvertisementRemoteConfigDataSourceImpl(get()) }
    single<AdvertisementRepository> {
        // The system default time zone is read only once, when the single is first created.
        AdvertisementRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), TimeZone.currentSystemDefault(), Clock.System)
    }
}
