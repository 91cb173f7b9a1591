/*
 * Koin module that creates a new registration view model on each request. Its dependencies come
 * from the container, and its error handler is resolved with the GenericError constructor as a
 * parameter.
 */
package com.ralnotra.presentation.c3registration

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module

val c3RegistrationModuleInjection: Module = module {
    factory {
        C3RegistrationViewModel(
            remoteStrings = get(),
            authenticationRepository = get(),
            navigation = get(),
            analyticsRepository = get(),
            errorHandler = get { parametersOf(C3RegistrationState::GenericError) }
        )
    }
}
