/*
 * Registers a Koin module that builds a new PreRegistrationViewModel each time one is requested,
 * resolving every dependency from the container and giving the error handler the GenericError
 * constructor as its parameter.
 */
package com.ralnotra.presentation.preregistration

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val preRegistrationModuleInjection: Module = module {
    factory {
        PreRegistrationViewModel(
            accountRepository = get(),
            navigation = get(),
            registrationFieldHelper = get(),
            remoteStringRepository = get(),
            firebaseAnalytics = get(),
            crashlytics = get(),
            errorHandler = get { parametersOf(PreRegistrationState::GenericError) }
        )
    }
}
