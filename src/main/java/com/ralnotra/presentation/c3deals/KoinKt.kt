/*
 * Registers the deals screen's builders and view model with Koin as factories, so each injection
 * creates a new instance. The module is exposed through a public getter.
 */
package com.ralnotra.presentation.c3deals

import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilderImpl
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

private val c3DealsModule = module {
    factory { C3DealsNoContentMessageBuilder(get()) }
    // Bound to the C3DealsListBuilder interface, so classes that ask for the interface receive
    // C3DealsListBuilderImpl.
    factory<C3DealsListBuilder> { C3DealsListBuilderImpl(get()) }
    factory {
        // The errorHandler is resolved with a parametersOf lambda. The lambda turns a
        // CommonErrorState into a GenericError with no segment control and no no-content message.
        C3DealsViewModel(
            dealsRepository = get(),
            remoteStringRepository = get(),
            pointsStateHolder = get(),
            navigation = get(),
            noContentMessageBuilder = get(),
            dealsListBuilder = get(),
            analyticsRepository = get(),
            restaurantRepository = get(),
            errorHandler = get { parametersOf({ errorState: CommonErrorState -> C3DealsState.GenericError(segmentControl = null, errorState = errorState, noContentMessage = null) }) }
        )
    }
}

/**
 * The module itself stays private; other code loads it through this property.
 */
val c3DealsModuleInjection: Module
    get() = c3DealsModule
