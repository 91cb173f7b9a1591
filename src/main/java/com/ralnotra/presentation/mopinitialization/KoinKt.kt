/*
 * Registers a Koin factory that creates a new MopInitializationViewModel per request; its error
 * handler is resolved with the GenericError constructor passed as a parameter.
 */
package com.ralnotra.presentation.mopinitialization

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val mopInitializationInjection: Module = module {
    factory {
        MopInitializationViewModel(
            navigation = get(),
            initializationRepository = get(),
            menuRepository = get(),
            errorHandler = get { parametersOf(MopInitializationState::GenericError) }
        )
    }
}
