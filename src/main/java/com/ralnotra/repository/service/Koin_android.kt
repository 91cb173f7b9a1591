/*
 * Provides the Android-side bindings that the repository module resolves: the system clock as a
 * singleton, the Android remote-config key names, a Play-backed store data source, and a
 * VersionComparisonHelperImpl built from one injected dependency and the device info.
 */
package com.ralnotra.repository.service

import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.repository.service.datasources.ServiceAppStoreDataSource
import com.ralnotra.repository.service.datasources.ServiceAppStoreDataSourceImpl
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigPlatformKeys
import com.ralnotra.repository.service.datasources.ServiceRemoteConfigPlatformKeysImpl
import com.ralnotra.repository.service.utils.VersionComparisonHelper
import com.ralnotra.repository.service.utils.VersionComparisonHelperImpl
import kotlin.time.Clock
import org.koin.dsl.module

val platformModule = module {

    single<Clock> { Clock.System }
    // The keys type is an object, so this factory returns the same instance every time.
    factory<ServiceRemoteConfigPlatformKeys> { ServiceRemoteConfigPlatformKeysImpl }
    factory<ServiceAppStoreDataSource> { ServiceAppStoreDataSourceImpl(get()) }
    factory<VersionComparisonHelper> { VersionComparisonHelperImpl(get(), get<PlatformConfiguration>().deviceInfo) }
}
