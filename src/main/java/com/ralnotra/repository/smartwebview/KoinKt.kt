/*
 * Registers Koin singletons for the smart web view. The repository gets its remote-config data
 * source from this same module, and that data source needs a RemoteConfig from the graph.
 */
@file:JvmName("KoinKt")

package com.ralnotra.repository.smartwebview

import com.ralnotra.repository.smartwebview.datasources.SmartWebViewRemoteConfigDataSource
import com.ralnotra.repository.smartwebview.datasources.SmartWebViewRemoteConfigDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

public val smartWebViewRepositoryInjection: Module = module {
    single<SmartWebViewRepository> {
        SmartWebViewRepositoryImpl(get())
    }
    single<SmartWebViewRemoteConfigDataSource> {
        SmartWebViewRemoteConfigDataSourceImpl(get())
    }
}
