/*
 * Registers the live-activity graph as a Koin module: LiveActivityImpl gets both data sources
 * through get(), and those in turn need a RemoteConfig and an HttpClient from the same container;
 * the module is reachable only through liveActivityInjection.
 */
package com.ralnotra.isolate.liveactivity

import com.ralnotra.isolate.liveactivity.datasources.LiveActivityRemoteConfigDataSource
import com.ralnotra.isolate.liveactivity.datasources.LiveActivityRemoteConfigDataSourceImpl
import com.ralnotra.isolate.liveactivity.datasources.MEMSDataSource
import com.ralnotra.isolate.liveactivity.datasources.MEMSDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

private val liveActivityModule = module {
    // Single, so every caller shares one LiveActivityImpl.
    single<LiveActivity> {
        LiveActivityImpl(
            liveActivityRemoteConfigDataSource = get(),
            memsDataSource = get()
        )
    }
    // Factory, so each resolution builds a new instance.
    factory<LiveActivityRemoteConfigDataSource> {
        LiveActivityRemoteConfigDataSourceImpl(
            remoteConfig = get()
        )
    }
    single<MEMSDataSource> {
        MEMSDataSourceImpl(
            client = get()
        )
    }
}

val liveActivityInjection: Module
    get() = liveActivityModule
