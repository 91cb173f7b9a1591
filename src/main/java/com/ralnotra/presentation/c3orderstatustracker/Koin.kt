/*
 * Koin module that provides a new order status tracker view model on each injection, with its
 * dependencies resolved by get().
 */
package com.ralnotra.presentation.c3orderstatustracker

import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val c3OrderStatusTrackerModuleInjection: Module = module {
    // The error handler receives the GenericError constructor as its parameter.
    factory {
        C3OrderStatusTrackerViewModel(
            orderRepository = get(),
            navigation = get(),
            remoteStringRepository = get(),
            restaurantDirectionsBuilder = get(),
            errorHandler = get { parametersOf(C3OrderStatusTrackerState::GenericError) }
        )
    }
}
