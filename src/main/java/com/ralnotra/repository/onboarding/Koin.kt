/*
 * Builds the Koin module that wires the onboarding data sources, the permission handler and the
 * repository together, and exposes it through getOnboardingRepositoryInjection for inclusion at
 * startup.
 */
package com.ralnotra.repository.onboarding

import com.ralnotra.repository.onboarding.datasources.OnboardingRemoteConfigDataSource
import com.ralnotra.repository.onboarding.datasources.OnboardingRemoteConfigDataSourceImpl
import com.ralnotra.repository.onboarding.datasources.OnboardingSharedStorageDataSource
import com.ralnotra.repository.onboarding.datasources.OnboardingSharedStorageDataSourceImpl
import com.ralnotra.repository.onboarding.utils.PlatformPermissionHandler
import com.ralnotra.repository.onboarding.utils.PlatformPermissionHandlerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides the Koin module with the onboarding repository dependencies.
 *
 * @return the onboarding Koin [Module]
 */
fun getOnboardingRepositoryInjection(): Module = onboardingModule

internal val onboardingModule = module {
    // The two get() calls resolve RemoteConfig and MarketStateHolder. Neither is defined here, so
    // another loaded module must provide both.
    single<OnboardingRemoteConfigDataSource> { OnboardingRemoteConfigDataSourceImpl(get(), get()) }
    single<OnboardingSharedStorageDataSource> { OnboardingSharedStorageDataSourceImpl(get()) }
    // A factory builds a new handler on every resolution, while the single definitions share one
    // instance each.
    factory<PlatformPermissionHandler> { PlatformPermissionHandlerImpl() }
    // All seven constructor arguments are resolved by type from the loaded modules, so each type
    // needs a definition.
    single<OnboardingRepository> { OnboardingRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
}
