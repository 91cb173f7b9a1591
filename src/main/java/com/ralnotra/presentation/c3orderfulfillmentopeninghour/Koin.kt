/*
 * Makes the view model available through Koin, resolving each dependency from the container by
 * type.
 */
package com.ralnotra.presentation.c3orderfulfillmentopeninghour

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module

private val c3OrderFulfillmentOpeningHourModule: Module = module {
    // factory builds a fresh view model on every request instead of sharing one.
    factory {
        C3OrderFulfillmentOpeningHourViewModel(
            restaurantDisplayBuilder = get(),
            c3RestaurantRepository = get(),
            remoteStringRepository = get(),
            analyticsRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(C3OrderFulfillmentOpeningHourState::GenericError) }
        )
    }
}

/**
 * Exposes the private module for registration.
 */
fun getC3OrderFulfillmentOpeningHourModuleInjection(): Module = c3OrderFulfillmentOpeningHourModule
