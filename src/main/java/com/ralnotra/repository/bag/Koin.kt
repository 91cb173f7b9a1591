/*
 * Registers the bag layer with Koin. Remote config, local storage and the data source are
 * factories, built anew on each lookup. The mutable state handler is one single instance, and it
 * is also served as the read-only BagStateHandler, so the repository and every reader share one
 * bag state.
 */
package com.ralnotra.repository.bag

import com.ralnotra.core.json.API_JSON_HANDLER
import com.ralnotra.repository.bag.datasource.BagDataSource
import com.ralnotra.repository.bag.datasource.BagDataSourceImpl
import com.ralnotra.repository.bag.datasource.BagRepositoryRemoteConfig
import com.ralnotra.repository.bag.datasource.BagRepositoryRemoteConfigImpl
import com.ralnotra.repository.bag.datasource.localstorage.BagLocalStorage
import com.ralnotra.repository.bag.datasource.localstorage.BagLocalStorageImpl
import com.ralnotra.repository.bag.datasource.statehandler.BagStateHandler
import com.ralnotra.repository.bag.datasource.statehandler.MutableBagStateHandler
import com.ralnotra.repository.bag.datasource.statehandler.MutableBagStateHandlerImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

public fun getC3BagRepositoryInjection(): Module = bagRepositoryModule

private val bagRepositoryModule = module {
    factory<BagRepositoryRemoteConfig> { BagRepositoryRemoteConfigImpl(get()) }
    factory<BagLocalStorage> { BagLocalStorageImpl(get()) }
    // The base URL and API client are resolved by these string qualifiers, which must match the
    // names their definitions are registered under.
    factory<BagDataSource> { BagDataSourceImpl(get(named("KoinNames.Api.C3BaseUrl")), get(named("C3ApiClient"))) }
    single<MutableBagStateHandler> { MutableBagStateHandlerImpl(get()) }
    single<BagStateHandler> { get<MutableBagStateHandler>() }
    single<BagRepository> { BagRepositoryImpl(get(), get(), get(), get(), API_JSON_HANDLER) }
}
