/*
 * Declares the Koin module that builds C3OrderLocationViewModel and exposes it through a public
 * getter over a private value.
 */
package com.ralnotra.presentation.c3orderlocation

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val c3OrderLocationModuleInjection get() = c3OrderLocationModule

// Koin module with the C3 order location dependencies, created with the default createdAtStart
private val c3OrderLocationModule: Module = module {
    // factory builds a new view model for every injection, resolving each collaborator from the
    // Koin graph by type.
    factory {
        // The error handler is resolved with the GenericError constructor reference passed as its
        // parameter.
        C3OrderLocationViewModel(
            remoteStringRepository = get(),
            firebaseAnalytics = get(),
            navigation = get(),
            c3RestaurantRepository = get(),
            restaurantDisplayBuilder = get(),
            restaurantDirectionsBuilder = get(),
            analyticsRepository = get(),
            errorHandler = get { parametersOf(C3OrderLocationState::GenericError) }
        )
    }
}
