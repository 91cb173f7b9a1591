/*
 * Registers a Koin factory for RestaurantFinderDetailsViewModel whose collaborators all come from
 * the container, and exposes that module through a public getter.
 */
package com.ralnotra.presentation.restaurantfinderdetails

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val restaurantFinderDetailsModule: Module = module {
    // A factory returns a new view model on every resolution rather than sharing one instance.
    factory {
        RestaurantFinderDetailsViewModel(
            contentBuilder = get(),
            firebaseAnalytics = get(),
            mopNavigationProvider = get(),
            navigation = get(),
            remoteStringRepository = get(),
            restaurantRepository = get(),
            restaurantDirectionsBuilder = get(),
            errorHandler = get { parametersOf(RestaurantFinderDetailsState::GenericError) }
        )
    }
}

public fun getRestaurantFinderDetailsModuleInjection(): Module = restaurantFinderDetailsModule
