/*
 * Registers the pod-location view model with Koin as a factory, so each injection gets a new
 * instance.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val c3OrderFulfillmentPodLocationModuleInjection: Module =
    module {
    factory {
        // The error handler is resolved with the GenericError constructor passed as a Koin
        // parameter.
        C3OrderFulfillmentPodLocationViewModel(
            remoteStringRepository = get(),
            c3RestaurantRepository = get(),
            analyticsRepository = get(),
            navigation = get(),
            errorHandler = get { parametersOf(C3OrderFulfillmentPodLocationState::GenericError) }
        )
    }
}
