/*
 * Registers C3OrderBagViewModel with Koin and resolves each of its constructor dependencies from
 * the container.
 */
package com.ralnotra.presentation.c3orderbag

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

public val c3OrderBagModuleInjection: Module = module {
    viewModel {
        // The error handler receives the GenericError constructor as a parameter, which turns a
        // CommonErrorState into a screen state.
        C3OrderBagViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            bagRepository = get(),
            currencyFormatter = get(),
            energyFormatter = get(),
            errorHandler = get { parametersOf(C3OrderBagState::GenericError) }
        )
    }
}
