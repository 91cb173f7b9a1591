package com.ralnotra.repository.order

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Used both as the qualifier of the shared CoroutineScope and as the Koin scope name.
 */
const val C3_ORDER_REPOSITORY_SCOPE = "C3OrderRepositoryScope"

val orderRepositoryInjection: Module = module {

    single(named(C3_ORDER_REPOSITORY_SCOPE)) {
        // SupervisorJob keeps one failed child coroutine from cancelling the others.
        CoroutineScope(SupervisorJob() + get<CoroutineDispatcher>())
    }

    scope(named(C3_ORDER_REPOSITORY_SCOPE)) {
        // Each Koin scope instance gets its own repository, but all share the single
        // CoroutineScope above.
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
