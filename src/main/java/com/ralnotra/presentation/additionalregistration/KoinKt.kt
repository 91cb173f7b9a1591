/*
 * Registers a Koin module that builds AdditionalRegistrationViewModel, resolving each constructor
 * dependency from the Koin graph.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.additionalregistration

import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val additionalRegistrationModuleInjection: Module = module {
    viewModel {
        // The error handler is requested with the GenericError constructor as a parameter, so it
        // can wrap a CommonErrorState into this screen's state.
        AdditionalRegistrationViewModel(
            accountRepository = get(),
            accountStateHolder = get(),
            consentStateHolder = get(),
            navigation = get(),
            registrationFieldHelper = get(),
            remoteStringRepository = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(AdditionalRegistrationState::GenericError) }
        )
    }
}
