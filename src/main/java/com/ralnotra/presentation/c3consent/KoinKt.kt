/*
 * Registers a Koin module that builds the consent view model from injected dependencies.
 */
package com.ralnotra.presentation.c3consent

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val c3ConsentModuleInjection: Module =
    module {
    viewModel {
        C3ConsentViewModel(
            remoteStringRepository = get(),
            consentRepository = get(),
            analyticsRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(C3ConsentState::GenericError) }
        )
    }
}
