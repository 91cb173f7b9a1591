package com.ralnotra.presentation.accounttransfer

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

private val accountTransferModule = module {
    // factoryOf creates a new view model on every injection request.
    factoryOf(::AccountTransferViewModel)
}

val accountTransferModuleInjection: Module
    get() = accountTransferModule
