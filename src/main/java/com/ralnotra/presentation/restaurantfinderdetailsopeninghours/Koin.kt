/*
 * Registers with Koin how to build the opening-hours view model, resolving each constructor
 * argument from the container.
 */
package com.ralnotra.presentation.restaurantfinderdetailsopeninghours

import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val restaurantFinderDetailsOpeningHoursModuleInjection = module {
    // A factory gives a new view model on every injection rather than a shared one.
    factory {
        RestaurantFinderDetailsOpeningHoursViewModel(
            navigation = get(),
            restaurantRepository = get(),
            remoteStringRepository = get(),
            contentBuilder = get(),
            errorHandler = get { parametersOf(RestaurantFinderDetailsOpeningHoursState::GenericError) }
        )
    }
}
