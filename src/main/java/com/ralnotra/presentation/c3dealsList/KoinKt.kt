package com.ralnotra.presentation.c3dealsList

import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

internal val module = module {
    factory {
        C3DealsListViewModel(
            dealsRepository = get(),
            dealsListBuilder = get(),
            remoteStringRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(C3DealsListState::GenericError) }
        )
    }
}

fun getC3DealsListModuleInjection() = module
