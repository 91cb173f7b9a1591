package com.ralnotra.repository.activity

import com.ralnotra.repository.activity.datasources.ActivityNetworkDataSource
import com.ralnotra.repository.activity.datasources.ActivityNetworkDataSourceImpl
import com.ralnotra.repository.activity.datasources.ActivityRemoteConfigDataSource
import com.ralnotra.repository.activity.datasources.ActivityRemoteConfigDataSourceImpl
import com.ralnotra.repository.activity.datasources.ActivitySharedStorageDataSource
import com.ralnotra.repository.activity.datasources.ActivitySharedStorageDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each data source is one shared instance. Their HttpClient, base-URL supplier, RemoteConfig and
 * SharedStorage must come from other loaded modules, or resolution fails on first use.
 */
internal  val activityRepositoryModule = module {
    single<ActivityNetworkDataSource> { ActivityNetworkDataSourceImpl(get(), get()) }
    single<ActivityRemoteConfigDataSource> { ActivityRemoteConfigDataSourceImpl(get()) }
    single<ActivitySharedStorageDataSource> { ActivitySharedStorageDataSourceImpl(get()) }
}

fun getActivityRepositoryInjection(): Module = activityRepositoryModule
