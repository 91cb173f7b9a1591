/*
 * Koin module that builds the glossary view model from container dependencies and is exposed
 * through a public getter.
 */
package com.ralnotra.presentation.dealsmypointsglossary

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

internal val dealsMyPointsGlossaryModule = module {
    viewModel {
        DealsMyPointsGlossaryViewModel(
            remoteStringRepository = get(),
            navigation = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(DealsMyPointsGlossaryState::GenericError) }
        )
    }
}

fun getDealsMyPointsGlossaryModuleInjection() = dealsMyPointsGlossaryModule
