/*
 * Builds the login view model through Koin, exposing the module through a public getter over a
 * private value.
 */
package com.ralnotra.presentation.c3login

import org.koin.core.module.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val c3LoginModuleInjection: Module
    get() = c3LoginModule

private val c3LoginModule = module {
    viewModel {
        C3LoginViewModel(
            remoteStrings = get(),
            authRepository = get(),
            navigation = get(),
            analyticsRepository = get(),
            authHandler = get(),
            errorHandler = get { parametersOf(C3LoginState::GenericError) }
        )
    }
}
