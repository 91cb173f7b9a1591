/*
 * Registers the tutorial view model with Koin, taking its dependencies from the container. Its
 * error handler receives the GenericError constructor as a parameter.
 */
package com.ralnotra.presentation.dealstutorial

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val dealsTutorialModule = module {
    viewModel {
        DealsTutorialViewModel(
            dealsRepository = get(),
            firebaseAnalytics = get(),
            navigation = get(),
            remoteStringRepository = get(),
            // Maps a common error into this screen's generic error state
            errorHandler = get { parametersOf(DealsTutorialState::GenericError) }
        )
    }
}

/**
 * Returns the same module instance on each call.
 */
fun getDealsTutorialInjection(): Module = dealsTutorialModule
