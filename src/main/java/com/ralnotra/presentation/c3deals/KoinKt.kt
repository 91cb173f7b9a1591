package com.ralnotra.presentation.c3deals

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * factoryOf creates a new C3DealsViewModel on each request and resolves its constructor arguments
 * from Koin.
 */
private val c3DealsModule = module {
    factory {
        C3DealsViewModel(
            dealsRepository = get(),
            remoteStringRepository = get(),
            pointsStateHolder = get(),
            navigation = get(),
            noContentMessageBuilder = get(),
            dealsListBuilder = get(),
            analyticsRepository = get(),
            errorHandler = get { parametersOf(C3DealsState::GenericError) }
        )
    }
}

val c3DealsModuleInjection: Module
    get() = c3DealsModule
