package com.ralnotra.presentation.c3deleteaccount

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

// Koin module for C3DeleteAccount dependencies
private val c3DeleteAccountModule = module {
    viewModel {
        // The navigation coordinator and string repository come by position from the caller's
        // parameters, in that order. The rest resolve from the container.
        C3DeleteAccountViewModel(
            identityRepository = get(),
            c3AccountRepository = get(),
            navigationCoordinator = it[0],
            remoteStringRepository = it[1],
            c3Session = get()
        )
    }
}

val c3DeleteAccountModuleInjection: Module
    get() = c3DeleteAccountModule
