package com.ralnotra.presentation.c3dealsList

import org.koin.dsl.module

internal val module = module {
    // initialState is left at its default, Loading with an empty title.
    viewModelFactory {
        C3DealsListViewModel(
            dealsRepository = getInstance(),
            dealsListBuilder = getInstance(),
            remoteStringRepository = getInstance(),
            navigation = getInstance(),
            errorHandler = getInstance()
        )
    }
    // A new handler instance is built for each request.
    factory<C3DealsListErrorHandler> { C3DealsListErrorHandlerImpl(navigation = getInstance()) }
}

fun getC3DealsListModuleInjection() = module
