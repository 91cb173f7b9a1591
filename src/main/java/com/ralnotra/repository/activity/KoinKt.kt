/*
 * Koin wiring for the activity repository: singletons for the network, remote-config and
 * shared-storage sources and the repository, and factories for the time, UUID and location
 * helpers, so each injection of a helper gets a new instance.
 */
package com.ralnotra.repository.activity

import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import com.ralnotra.repository.activity.datasources.ActivityNetworkDataSource
import com.ralnotra.repository.activity.datasources.ActivityNetworkDataSourceImpl
import com.ralnotra.repository.activity.datasources.ActivityRemoteConfigDataSource
import com.ralnotra.repository.activity.datasources.ActivityRemoteConfigDataSourceImpl
import com.ralnotra.repository.activity.datasources.ActivitySharedStorageDataSource
import com.ralnotra.repository.activity.datasources.ActivitySharedStorageDataSourceImpl
import com.ralnotra.repository.activity.utils.ActivityTimeHelper
import com.ralnotra.repository.activity.utils.ActivityTimeHelperImpl
import com.ralnotra.repository.activity.utils.ActivityUuidGenerator
import com.ralnotra.repository.activity.utils.ActivityUuidGeneratorImpl
import com.ralnotra.repository.activity.utils.NetworkLocationProviderImpl
import com.ralnotra.repository.activity.utils.getActivityPlatformActionCode
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Activities go to Plexure through the authenticated client and the DIF base URL.
 */
internal  val activityRepositoryModule = module {
    single<ActivityNetworkDataSource> {
        // The base URL is resolved as a function type, so the binding registered under that name
        // must provide a () -> String, not a plain String.
        ActivityNetworkDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")))
    }
    single<ActivityRemoteConfigDataSource> { ActivityRemoteConfigDataSourceImpl(get()) }
    single<ActivitySharedStorageDataSource> { ActivitySharedStorageDataSourceImpl(get()) }
    // The current system default time zone is captured when each helper is created, not when it is
    // later used.
    factory<ActivityTimeHelper> { ActivityTimeHelperImpl(TimeZone.currentSystemDefault(), Clock.System) }
    factory<ActivityUuidGenerator> { ActivityUuidGeneratorImpl() }
    factory<NetworkLocationProvider> { NetworkLocationProviderImpl(get()) }
    single<ActivityRepository> {
        // Eight arguments come from Koin by type, in constructor order; the fifth is a platform
        // action code supplied directly by getActivityPlatformActionCode() rather than resolved
        // from the graph.
        ActivityRepositoryImpl(get(), get(), get(), get(), getActivityPlatformActionCode(), get(), get(), get(), get())
    }
}

/**
 * Public accessor, so other modules can load this internal module.
 */
fun getActivityRepositoryInjection(): Module = activityRepositoryModule
