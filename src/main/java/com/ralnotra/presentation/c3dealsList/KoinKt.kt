/*
 * Declares the Koin bindings for the deals list screen, with factories so that each injection gets
 * a new builder and a new view model.
 */
package com.ralnotra.presentation.c3dealsList

import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilderImpl
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

internal val module = module {
    factory<C3DealsListBuilder> { C3DealsListBuilderImpl(get()) }
    factory {
        C3DealsListViewModel(
            dealsRepository = get(),
            dealsListBuilder = get(),
            remoteStringRepository = get(),
            navigation = get(),
            pointsStateHolder = get(),
            restaurantRepository = get(),
            errorHandler = get { parametersOf({ errorState: CommonErrorState -> C3DealsListState.GenericError(errorState = errorState) }) }
        )
    }
}

/**
 * Exposes the internal module for registration outside this file.
 */
fun getC3DealsListModuleInjection() = module
