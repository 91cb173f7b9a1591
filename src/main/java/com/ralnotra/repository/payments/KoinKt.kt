/*
 * Builds the Koin module for the payments repository. Both data sources are registered as single
 * instances. Each request for PaymentsRepository builds a new PaymentsRepositoryImpl, so every
 * consumer gets its own in-memory session cache. The remote config, shared storage and string
 * repository come from other loaded modules.
 */
package com.ralnotra.repository.payments

import com.ralnotra.repository.payments.datasources.PaymentsRemoteConfigDataSource
import com.ralnotra.repository.payments.datasources.PaymentsRemoteConfigDataSourceImpl
import com.ralnotra.repository.payments.datasources.PaymentsSharedStorageDataSource
import com.ralnotra.repository.payments.datasources.PaymentsSharedStorageDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

internal val paymentsRepositoryModule = module {

    single<PaymentsRemoteConfigDataSource> {
        PaymentsRemoteConfigDataSourceImpl(
            remoteConfig = get()
        )
    }

    single<PaymentsSharedStorageDataSource> {
        PaymentsSharedStorageDataSourceImpl(
            sharedStorage = get()
        )
    }

    // Declared with factory rather than single, so the cached invoice method held by the
    // implementation is never shared between injections.
    factory<PaymentsRepository> {
        PaymentsRepositoryImpl(
            remoteConfigDataSource = get(),
            sharedStorageDataSource = get(),
            remoteStringRepository = get()
        )
    }

}

/**
 * Exposes the internal module so callers outside this module can load it into Koin.
 */
fun getPaymentsRepositoryInjection(): Module = paymentsRepositoryModule
