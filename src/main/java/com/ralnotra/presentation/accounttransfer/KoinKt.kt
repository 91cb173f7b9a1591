/*
 * Koin wiring for account transfer: a private module that builds AccountTransferViewModel from
 * injected dependencies, exposed through a public getter.
 */
package com.ralnotra.presentation.accounttransfer

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

private val accountTransferModule = module {
    // factory creates a new view model on every injection request.
    factory {
        // Every dependency except errorHandler is resolved by type alone; errorHandler's
        // definition also receives GenericError's constructor through parametersOf.
        AccountTransferViewModel(
            navigation = get(),
            remoteStringRepository = get(),
            marketRepository = get(),
            marketStateHolder = get(),
            menuRepository = get(),
            initializationRepository = get(),
            authenticationHandler = get(),
            accountRepository = get(),
            authenticationRepository = get(),
            errorHandler = get { parametersOf(AccountTransferState::GenericError) }
        )
    }
}

/**
 * The only public handle on the private module.
 */
val accountTransferModuleInjection: Module
    get() = accountTransferModule
