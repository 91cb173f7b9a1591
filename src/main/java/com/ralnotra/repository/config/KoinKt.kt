/*
 * Declares the dependency-injection module for the config feature and exposes it as
 * configRepositoryInjection. The data sources and helpers are factories, created anew for each
 * request, while ConfigRepository is a single instance, so every caller shares one memory cache
 * and one mutex.
 */
@file:JvmName("KoinKt")

package com.ralnotra.repository.config

import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.repository.config.datasources.ConfigApiDataSource
import com.ralnotra.repository.config.datasources.ConfigApiDataSourceImpl
import com.ralnotra.repository.config.datasources.ConfigSharedStorageDataSource
import com.ralnotra.repository.config.datasources.ConfigSharedStorageDataSourceImpl
import com.ralnotra.repository.config.utils.ConfigDateBuilder
import com.ralnotra.repository.config.utils.ConfigDateBuilderImpl
import com.ralnotra.repository.config.utils.ImageUrlBuilderImpl
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

@OptIn(DelicateCoroutinesApi::class)
private val configRepositoryModule = module {
    factory<ConfigApiDataSource> {
        // The base URL definition must resolve to a function returning a String, because
        // ConfigApiDataSourceImpl calls it on each request.
        ConfigApiDataSourceImpl(get(named("AuthenticatedPlexureApiClient")), get(named("KoinNames.Api.DifBaseUrl")))
    }
    factory<ConfigSharedStorageDataSource> { ConfigSharedStorageDataSourceImpl(get()) }
    factory<ConfigDateBuilder> { ConfigDateBuilderImpl() }
    factory<ImageUrlBuilder> { ImageUrlBuilderImpl(get()) }
    single<ConfigRepository> {
        // Background refreshes run in GlobalScope, so they are not cancelled along with any screen
        // or component.
        ConfigRepositoryImpl(
            api = get(),
            configSharedStorageDataSource = get(),
            dateBuilder = get(),
            backgroundTaskScope = GlobalScope
        )
    }
}

val configRepositoryInjection: Module get() = configRepositoryModule
