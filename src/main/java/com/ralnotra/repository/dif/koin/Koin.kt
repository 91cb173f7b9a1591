/*
 * Collects this repository's Koin bindings. It pulls in the platform module for
 * PlayIntegrityDataSource and registers the repository and both providers as singletons.
 * NonceFormatter is a factory, so each consumer gets its own instance.
 */
package com.ralnotra.repository.dif.koin

import com.ralnotra.lib.networking.utils.dif.DifHeaderProvider
import com.ralnotra.lib.networking.utils.dif.DifSigningProvider
import com.ralnotra.repository.dif.DifRepository
import com.ralnotra.repository.dif.DifRepositoryImpl
import com.ralnotra.repository.dif.providers.DifHeaderProviderImpl
import com.ralnotra.repository.dif.providers.DifSigningProviderImpl

import com.ralnotra.repository.dif.utils.NonceFormatter
import com.ralnotra.repository.dif.utils.NonceFormatterImpl
import kotlinx.datetime.TimeZone
import org.koin.core.module.Module
import org.koin.dsl.module

public val difRepositoryInjection: Module = module {
    includes(koinPlatform)
    single<DifRepository> { DifRepositoryImpl() }
    factory<NonceFormatter> { NonceFormatterImpl() }
    // The two get() calls resolve SharedStorage and NonceFormatter from the graph. The time zone
    // is read once, when the singleton is first created.
    single<DifHeaderProvider> { DifHeaderProviderImpl(get(), get(), TimeZone.currentSystemDefault()) }
    single<DifSigningProvider> { DifSigningProviderImpl(get(), get()) }
}
