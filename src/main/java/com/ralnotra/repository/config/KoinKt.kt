@file:JvmName("KoinKt")

package com.ralnotra.repository.config

import org.koin.core.module.Module
import org.koin.dsl.module

private val configRepositoryModule = module {
    // One instance per Koin container, so every caller shares the same cache and mutex.
    single<ConfigRepository> {
        ConfigRepositoryImpl(
            api = get(),
            configSharedStorageDataSource = get(),
            dateBuilder = get(),
            backgroundTaskScope = get()
        )
    }
}

val configRepositoryInjection: Module get() = configRepositoryModule
