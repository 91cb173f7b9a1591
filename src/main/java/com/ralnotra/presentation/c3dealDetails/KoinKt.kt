/*
 * Registers a Koin factory that builds the deal details view model.
 */
package com.ralnotra.presentation.c3dealDetails

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module

private val module: Module =
    module {
        factory {
            C3DealDetailsViewModel(
                dealsRepository = get(),
                navigation = get(),
                remoteStringRepository = get(),
                errorHandler = get { parametersOf(C3DealDetailsState::GenericError) }
            )
        }
    }

fun getC3DealDetailsModuleInjection() = module
