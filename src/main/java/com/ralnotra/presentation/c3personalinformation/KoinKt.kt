/*
 * Registers a Koin view-model factory for the personal information screen, with each dependency
 * resolved from the container.
 */
package com.ralnotra.presentation.c3personalinformation

import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val c3PersonalInformationModuleInjection: Module = module {
    viewModel {
        // The error handler is resolved with the GenericError constructor reference passed as a
        // parameter.
        C3PersonalInformationViewModel(
            accountRepository = get(),
            analyticsRepository = get(),
            remoteStringRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(C3PersonalInformationState::GenericError) }
        )
    }
}
