package com.ralnotra.presentation.c3dealspointshistory

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val c3DealsPointsHistoryModule = module {
    viewModel {
        // initialState is resolved from Koin instead of the Loading() default, so the graph must
        // define a C3DealsPointsHistoryState or creation fails.
        C3DealsPointsHistoryViewModel(
            remoteStringRepository = get(),
            analyticsRepository = get(),
            navigation = get(),
            errorHandler = getImplicitViewModelErrorHandler(
                analyticsRepository = get(),
                errorConstructors = mapOf(
                    errorIdentifier<GenericRequestError>() to C3DealsPointsHistoryState::GenericError
                )
            ),
            initialState = get<C3DealsPointsHistoryState>()
        )
    }
}

fun getC3DealsPointsHistoryModuleInjection(): Module = c3DealsPointsHistoryModule
