/*
 * Koin module that builds C3AddBirthdayViewModel from injected dependencies, resolving its error
 * handler with the GenericError constructor passed as a parameter.
 */
package com.ralnotra.presentation.c3addbirthday

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val c3AddBirthdayModuleInjection: Module = module {

    viewModel {
        C3AddBirthdayViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(C3AddBirthdayState::GenericError) }
        )
    }
}
