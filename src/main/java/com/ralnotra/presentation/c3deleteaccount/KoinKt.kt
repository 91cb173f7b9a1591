/*
 * Registers the delete-account view model with Koin and exposes the module through a public getter
 * so it can be loaded elsewhere.
 */
package com.ralnotra.presentation.c3deleteaccount

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

// Koin module for C3DeleteAccount dependencies
private val c3DeleteAccountModule = module {
    viewModel {
        C3DeleteAccountViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            c3AccountRepository = get(),
            c3ConsentRepository = get(),
            analyticsRepository = get(),
            pointsStateHolder = get(),
            brazeProvider = get(),
            errorHandler = get { parametersOf(C3DeleteAccountState::GenericError) }
        )
    }
}

val c3DeleteAccountModuleInjection: Module
    get() = c3DeleteAccountModule
