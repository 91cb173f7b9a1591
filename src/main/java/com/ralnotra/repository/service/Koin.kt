/*
 * Registers the service repository and its data sources with Koin. The storage, remote-config and
 * user-review sources are factories, so each resolution builds a new one. ServiceRepositoryImpl is
 * a single shared instance wired from those sources, the platform module's version helper, a link
 * mapper and the device info of PlatformConfiguration. Its clock is set to Clock.System here
 * rather than resolved from the graph.
 */
package com.ralnotra.repository.service

import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigDataSource
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigDataSourceImpl
import com.ralnotra.repository.service.datasources.ServiceSharedStorageDataSource
import com.ralnotra.repository.service.datasources.ServiceSharedStorageDataSourceImpl
import com.ralnotra.repository.service.datasources.UserReviewRemoteConfigDataSource
import com.ralnotra.repository.service.datasources.UserReviewRemoteConfigDataSourceImpl
import kotlin.time.Clock
import org.koin.dsl.module

/** The data sources are factories; the repository is one shared instance. */
val repositoryModule = module {
    factory<ServiceSharedStorageDataSource> { ServiceSharedStorageDataSourceImpl(get()) }
    // The two resolved arguments are RemoteConfig and ServiceRemoteConfigPlatformKeys; the keys
    // come from platformModule.
    factory<ServiceRemoteConfigDataSource> { ServiceRemoteConfigDataSourceImpl(get(), get()) }
    factory<UserReviewRemoteConfigDataSource> { UserReviewRemoteConfigDataSourceImpl(get()) }
    single<ServiceRepository> {
        ServiceRepositoryImpl(
            remoteConfigDataSource = get(),
            versionComparisonHelper = get(),
            sharedStorageDataSource = get(),
            userReviewRemoteConfigDataSource = get(),
            linkMapper = get(),
            clock = Clock.System,
            deviceInfo = get<PlatformConfiguration>().deviceInfo,
        )
    }
}

/**
 * Koin dependencies required by the service repository
 */
val serviceRepositoryInjection = module {
    // Loading this module registers the platform bindings and the repository together.
    includes(
        platformModule,
        repositoryModule
    )
}
