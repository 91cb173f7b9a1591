/*
 * Binds the Android PlayIntegrityDataSource as a singleton, resolving its Context and Environment
 * from the Koin graph.
 */
package com.ralnotra.repository.dif.koin

import com.ralnotra.repository.dif.datasources.PlayIntegrityDataSource
import com.ralnotra.repository.dif.datasources.PlayIntegrityDataSourceImpl

import org.koin.core.module.Module
import org.koin.dsl.module

public val koinPlatform: Module = module {
    single<PlayIntegrityDataSource> { PlayIntegrityDataSourceImpl(get(), get()) }
}
