/*
 * Registers a Koin factory, so each request builds a new view model with initialState left at
 * Loading.
 */
package com.ralnotra.presentation.dealsproblemwithscanning

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val dealsProblemWithScanningModule: Module = module {
    factory {
        // The error handler is resolved with the GenericError constructor reference as its
        // parameter.
        DealsProblemWithScanningViewModel(
            get(),
            get(),
            get(),
            get(),
            get { parametersOf(DealsProblemWithScanningState::GenericError) }
        )
    }
}

fun getDealsProblemWithScanningInjection(): Module = dealsProblemWithScanningModule
