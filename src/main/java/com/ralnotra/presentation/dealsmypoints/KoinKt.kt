/*
 * Registers DealsMyPointsViewModel with Koin and resolves its dependencies from the container. The
 * error handler is requested with DealsMyPointsState::GenericError as its parameter, and
 * initialState keeps its default, Loading.
 */
package com.ralnotra.presentation.dealsmypoints

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val dealsMyPointsInjection: Module = module {
    viewModel {
        DealsMyPointsViewModel(
            dealsRepository = get(),
            navigation = get(),
            analytics = get(),
            consentState = get(),
            remoteStringRepository = get(),
            errorHandler = get { parametersOf(DealsMyPointsState::GenericError) }
        )
    }
}
