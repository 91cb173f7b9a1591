/*
 * Registers the analytics adapters, the Plexure data sources and the helper providers with Koin,
 * and exposes them together as one module. Every binding except the repository is a factory, so
 * each lookup builds a fresh object. The repository is a single shared instance, and its
 * constructor arguments are resolved by type from the bindings here and any others in the
 * container.
 */
package com.ralnotra.repository.analytics

import com.ralnotra.repository.analytics.adapters.Ga4AnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.Ga4AnalyticsAdapterImpl
import com.ralnotra.repository.analytics.adapters.KochavaAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.KochavaAnalyticsAdapterImpl
import com.ralnotra.repository.analytics.adapters.MParticleAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.MParticleAnalyticsAdapterImpl
import com.ralnotra.lib.logging.utils.LoggingToCrashlyticsProvider
import com.ralnotra.lib.networking.utils.c3.C3CrashlyticsProvider
import com.ralnotra.repository.analytics.adapters.PlexureAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.PlexureAnalyticsAdapterImpl
import com.ralnotra.repository.analytics.datasources.LoggingToCrashlyticsProviderImpl
import com.ralnotra.repository.analytics.datasources.PlexureActivityNetworkDataSource
import com.ralnotra.repository.analytics.datasources.PlexureActivityNetworkDataSourceImpl
import com.ralnotra.repository.analytics.datasources.PlexureActivitySharedStorageDataSource
import com.ralnotra.repository.analytics.datasources.PlexureActivitySharedStorageDataSourceImpl
import com.ralnotra.repository.analytics.utils.C3CrashlyticsProviderImpl
import com.ralnotra.repository.analytics.utils.UuidGenerator
import com.ralnotra.repository.analytics.utils.UuidGeneratorImpl
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val analyticsRepositoryModule = module {
    // Adapters
    factory<Ga4AnalyticsAdapter> { Ga4AnalyticsAdapterImpl(get()) }
    factory<KochavaAnalyticsAdapter> { KochavaAnalyticsAdapterImpl(get()) }
    factory<MParticleAnalyticsAdapter> { MParticleAnalyticsAdapterImpl(get()) }
    factory<PlexureAnalyticsAdapter> {
        // The system time zone and system clock are read each time an adapter is built, and the
        // other four arguments are resolved by type.
        PlexureAnalyticsAdapterImpl(get(), get(), get(), TimeZone.currentSystemDefault(), Clock.System, get())
    }
    factory<PlexureActivityNetworkDataSource> {
        // Both arguments are looked up by name qualifier, so bindings must exist under exactly
        // these names, or resolution fails when the data source is requested.
        PlexureActivityNetworkDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")))
    }
    factory<PlexureActivitySharedStorageDataSource> { PlexureActivitySharedStorageDataSourceImpl(get()) }
    factory<UuidGenerator> { UuidGeneratorImpl() }
    factory<LoggingToCrashlyticsProvider> { LoggingToCrashlyticsProviderImpl(get()) }
    factory<C3CrashlyticsProvider> { C3CrashlyticsProviderImpl(get()) }
    // The repository is created on first lookup and then reused for the life of the Koin context.
    single<AnalyticsRepository> { AnalyticsRepositoryImpl(get(), get(), get(), get(), get()) }
}

/**
 * Each read returns the same module object.
 */
val analyticsRepositoryInjection: Module get() = analyticsRepositoryModule
