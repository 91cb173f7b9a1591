/*
 * Koin module that builds the points-history view model from dependencies resolved in the
 * container and exposes it through a public getter.
 */
package com.ralnotra.presentation.c3dealspointshistory

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val c3DealsPointsHistoryModule = module {
    viewModel {
        C3DealsPointsHistoryViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            analyticsRepository = get(),
            errorHandler = get { parametersOf(C3DealsPointsHistoryState::GenericError) }
        )
    }
}

fun getC3DealsPointsHistoryModuleInjection(): Module = c3DealsPointsHistoryModule
