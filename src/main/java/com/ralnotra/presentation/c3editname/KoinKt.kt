/*
 * Declares a Koin module that builds the edit-name view model from dependencies in the container.
 */
@file:JvmName("KoinKt")

package com.ralnotra.presentation.c3editname

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

public val c3EditNameModuleInjection: Module = module {
    // Factory gives a new view model per request. Its error handler gets the GenericError
    // constructor as a parameter.
    factory {
        C3EditNameViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            accountRepository = get(),
            analyticsRepository = get(),
            errorHandler = get { parametersOf(C3EditNameState::GenericError) }
        )
    }
}
