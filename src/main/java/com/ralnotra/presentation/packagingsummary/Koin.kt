/*
 * Registers the Koin wiring for the packaging summary screen's view model.
 */
package com.ralnotra.presentation.packagingsummary

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module

private val packagingSummaryModule = module {
    // Because this is a factory, each injection builds a new view model, and its error handler is
    // resolved with the GenericError constructor passed as a parameter.
    factory {
        PackagingSummaryViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(PackagingSummaryState::GenericError) }
        )
    }
}

val packagingSummaryModuleInjection: Module
    get() = packagingSummaryModule
