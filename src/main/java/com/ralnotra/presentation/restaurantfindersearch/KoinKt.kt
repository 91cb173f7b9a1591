/*
 * Registers a Koin factory that builds a new restaurant finder search view model on each request,
 * resolving every dependency from the container; the module is reachable only through the public
 * getter below.
 */
package com.ralnotra.presentation.restaurantfindersearch

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val restaurantFinderSearchModule =
    module {
    factory {
        RestaurantFinderSearchViewModel(
            contentBuilder = get(),
            firebaseAnalytics = get(),
            mopNavigationProvider = get(),
            navigation = get(),
            remoteStringRepository = get(),
            restaurantRepository = get(),
            viewStackHelper = get(),
            errorHandler = get { parametersOf(RestaurantFinderSearchState::GenericError) }
        )
    }
}

fun getRestaurantFinderSearchModuleInjection(): Module = restaurantFinderSearchModule
