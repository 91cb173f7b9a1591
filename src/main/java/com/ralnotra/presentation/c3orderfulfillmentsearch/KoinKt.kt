/*
 * Registers the search ViewModel with Koin as a factory, so each injection creates a new instance
 * with its dependencies taken from the graph.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val c3OrderFulfillmentSearchModule = module {
    factory {
        // The error handler is resolved with the GenericError constructor reference as its
        // parameter.
        C3OrderFulfillmentSearchViewModel(
            navigation = get(),
            c3RestaurantRepository = get(),
            placesRepository = get(),
            analyticsRepository = get(),
            firebaseAnalytics = get(),
            errorHandler = get { parametersOf(C3OrderFulfillmentSearchState::GenericError) }
        )
    }
}

/**
 * Returns the same module instance on every call.
 */
fun getC3OrderFulfillmentSearchModuleInjection(): Module {
        return c3OrderFulfillmentSearchModule
}
