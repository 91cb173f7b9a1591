/*
 * Registers a Koin module that supplies C3MfaViewModel and resolves each of its constructor
 * dependencies from the container.
 */
package com.ralnotra.presentation.c3mfa

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val c3MfaModuleInjection: Module = module {
    // factory returns a new view model on every resolution, and errorHandler receives the
    // C3MfaState::GenericError constructor as a definition parameter.
    factory {
        C3MfaViewModel(
            remoteStringRepository = get(),
            authenticationRepository = get(),
            c3ConsentRepository = get(),
            navigation = get(),
            analyticsRepository = get(),
            c3AuthHandler = get(),
            errorHandler = get { parametersOf(C3MfaState::GenericError) }
        )
    }
}
