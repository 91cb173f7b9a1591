/*
 * Registers the consent repository and its remote-config data source with Koin, keyed by their
 * interface types.
 */
package com.ralnotra.repository.c3consent

import com.ralnotra.repository.c3consent.datasources.C3ConsentRemoteConfigDataSource
import com.ralnotra.repository.c3consent.datasources.C3ConsentRemoteConfigDataSourceImpl
import org.koin.dsl.module

/**
 * C3Consent comes from the consent library's module.
 */
val c3ConsentRepositoryInjection = module {
    // Factory scope: a new data source is built on each resolution.
    factory<C3ConsentRemoteConfigDataSource> { C3ConsentRemoteConfigDataSourceImpl(get()) }
    // Single scope: one shared repository. The three get() calls resolve the constructor arguments
    // in order.
    single<C3ConsentRepository> { C3ConsentRepositoryImpl(get(), get(), get()) }
}
