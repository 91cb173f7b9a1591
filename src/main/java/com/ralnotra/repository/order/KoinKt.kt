/*
 * Declares the Koin bindings for order data. The data sources are factories, so each lookup builds
 * a new instance, while OrderRepository, the dispatcher and the named coroutine scope are
 * singletons. The C3 repository is scoped to a named Koin scope. A root-level singleton resolves
 * it by creating or reusing the scope instance with the fixed id, so every caller shares one
 * repository, its active order and its polling job.
 */
package com.ralnotra.repository.order

import com.ralnotra.repository.order.datasources.C3MopNetworkDataSource
import com.ralnotra.repository.order.datasources.C3MopNetworkDataSourceImpl
import com.ralnotra.repository.order.datasources.C3OrderLocalStorageDataSource
import com.ralnotra.repository.order.datasources.C3OrderLocalStorageDataSourceImpl
import com.ralnotra.repository.order.datasources.C3OrderRemoteConfigDataSource
import com.ralnotra.repository.order.datasources.C3OrderRemoteConfigDataSourceImpl
import com.ralnotra.repository.order.datasources.C3TerminalOrderLocalStorageDataSource
import com.ralnotra.repository.order.datasources.C3TerminalOrderLocalStorageDataSourceImpl
import com.ralnotra.repository.order.datasources.OrderRemoteConfigDataSource
import com.ralnotra.repository.order.datasources.OrderRemoteConfigDataSourceImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Used as the scope id, the scope qualifier and the qualifier of the repository's CoroutineScope.
 */
const val C3_ORDER_REPOSITORY_SCOPE = "C3OrderRepositoryScope"

val orderRepositoryInjection: Module = module {
    // The base URL and the API client are looked up by string qualifiers, which some loaded module
    // has to provide.
    factory<C3MopNetworkDataSource> { C3MopNetworkDataSourceImpl(get(named("KoinNames.Api.C3BaseUrl")), get(named("C3ApiClient"))) }
    factory<C3OrderLocalStorageDataSource> { C3OrderLocalStorageDataSourceImpl(get()) }
    factory<C3TerminalOrderLocalStorageDataSource> { C3TerminalOrderLocalStorageDataSourceImpl(get()) }
    factory<C3OrderRemoteConfigDataSource> { C3OrderRemoteConfigDataSourceImpl(get()) }
    factory<OrderRemoteConfigDataSource> { OrderRemoteConfigDataSourceImpl(get()) }
    single<OrderRepository> { OrderRepositoryImpl(get(), get()) }

    // The order scope's coroutines run on the default dispatcher.
    single<CoroutineDispatcher> { Dispatchers.Default }

    single(named(C3_ORDER_REPOSITORY_SCOPE)) {
        // With SupervisorJob, a failing child coroutine, such as a polling job, does not cancel
        // the scope or its other children.
        CoroutineScope(SupervisorJob() + get<CoroutineDispatcher>())
    }

    // Callers outside the scope (the start, the order screens) get the repository of the one
    // order scope instance.
    single<C3OrderRepository> {
        // Later calls with the same id return the existing scope, whose scoped definition yields a
        // single repository.
        getKoin().getOrCreateScope(C3_ORDER_REPOSITORY_SCOPE, named(C3_ORDER_REPOSITORY_SCOPE)).get()
    }

    scope(named(C3_ORDER_REPOSITORY_SCOPE)) {
        scoped<C3OrderRepository> {
            C3OrderRepositoryImpl(
                networkDataSource = get(),
                localDataSource = get(),
                terminalOrderLocalDataSource = get(),
                remoteConfigDataSource = get(),
                scope = get(named(C3_ORDER_REPOSITORY_SCOPE)),
            )
        }
    }
}
