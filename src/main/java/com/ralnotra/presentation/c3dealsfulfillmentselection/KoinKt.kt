/*
 * Registers a Koin factory, so each request builds a new view model whose repositories, navigation
 * and error handler all come from the container.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection

import com.ralnotra.presentation.error.CommonErrorState
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val module: Module = module {
    factory {
        // The error handler is looked up with a lambda parameter that turns a CommonErrorState
        // into a GenericError state holding that error.
        C3DealsFulfillmentSelectionViewModel(
            bagRepository = get(),
            restaurantRepository = get(),
            dealsRepository = get(),
            remoteStringRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf({ errorState: CommonErrorState -> C3DealsFulfillmentSelectionState.GenericError(title = "", errorState = errorState) }) }
        )
    }
}

/**
 * Returns the same private module each time.
 */
val c3DealsFulfillmentSelectionModuleInjection: Module get() = module
