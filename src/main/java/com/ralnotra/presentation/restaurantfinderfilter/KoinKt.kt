/*
 * Registers a Koin module that builds the filter screen's view model, taking its dependencies from
 * the container.
 */
package com.ralnotra.presentation.restaurantfinderfilter

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val restaurantFinderFilterModuleInjection: Module = module {
    // A factory gives a new view model on every request instead of sharing one instance.
    factory {
        RestaurantFinderFilterViewModel(
            navigation = get(),
            firebaseAnalytics = get(),
            restaurantRepository = get(),
            errorHandler = get { parametersOf(RestaurantFinderFilterState::GenericError) }
        )
    }
}
