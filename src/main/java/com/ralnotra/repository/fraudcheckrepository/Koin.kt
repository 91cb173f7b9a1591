/*
 * Registers the fraud-check repository and its remote-config source as Koin singletons.
 */
package com.ralnotra.repository.fraudcheckrepository

import com.ralnotra.repository.fraudcheckrepository.datasources.AldabexRemoteConfigs
import com.ralnotra.repository.fraudcheckrepository.datasources.AldabexRemoteConfigsImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val fraudCheckRepositoryInjection: Module = module {
    // Koin resolves each get() by the constructor parameter type: AldabexRemoteConfigs, Aldabex,
    // FeatureToggles.
    single<FraudCheckRepository> { FraudCheckRepositoryImpl(get(), get(), get()) }
    single<AldabexRemoteConfigs> { AldabexRemoteConfigsImpl(get()) }
}
