/*
 * Declares the Koin module that builds the tutorial view model. A public getter exposes one
 * private module instance.
 */
package com.ralnotra.presentation.c3orderwalltutorial

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val C3OrderWallTutorialModuleInjection: Module get() = _module

private val _module: Module = module {
    viewModel {
        C3OrderWallTutorialViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(C3OrderWallTutorialState::GenericError) }
        )
    }
}
