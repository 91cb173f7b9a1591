/*
 * Registers VideoViewModel with Koin, taking navigation and the advertisement repository from the
 * container and building its error handler with the GenericError constructor passed as a
 * parameter.
 */
package com.ralnotra.presentation.video

import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

private val videoModule = module {
    viewModel {
        VideoViewModel(
            navigation = get(),
            advertisementRepository = get(),
            errorHandler = get { parametersOf(VideoState::GenericError) }
        )
    }
}

val videoModuleInjection: Module
    get() = videoModule
